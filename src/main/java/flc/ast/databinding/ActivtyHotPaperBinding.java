/*
 * Exposes a back control, a pull-to-refresh container and a list from one layout as final fields.
 * The subclass fills them in during construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivtyHotPaperBinding extends ViewDataBinding {
  /**
   * Despite its prefix, this field is typed as a TextView, and the subclass casts to match.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView paperList;

  /**
   * Arguments arrive in the same order as the subclass's slots 1 to 3.
   */
  public ActivtyHotPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, SmartRefreshLayout refreshLayout, RecyclerView paperList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.paperList = paperList;
  }
}
