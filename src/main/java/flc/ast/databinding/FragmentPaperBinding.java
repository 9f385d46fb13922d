/*
 * Abstract view binding for the paper screen: it exposes the layout's header RelativeLayout, large
 * image, day and hot lists and the more text as final fields. The constructor sets each one once,
 * so callers reach the views without lookups, and a subclass finds the views and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout statViewOne;

  @NonNull
  public final ImageView ivBigPaper;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView rvHotPaper;

  public FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout statViewOne, ImageView ivBigPaper, RecyclerView rvDay, TextView tvMore,
      RecyclerView rvHotPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statViewOne = statViewOne;
    this.ivBigPaper = ivBigPaper;
    this.rvDay = rvDay;
    this.tvMore = tvMore;
    this.rvHotPaper = rvHotPaper;
  }
}
