/*
 * Abstract binding for a video selection screen that exposes two containers, a back button, a
 * confirm button and a list as public final fields, each assigned once from the views a subclass
 * passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topContainer;

  /**
   * A RelativeLayout like topContainer, so swapping the two constructor arguments would fail
   * neither cast and would silently bind the wrong container.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final RecyclerView selectList;

  public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topContainer, RelativeLayout bottomContainer, ImageView backButton,
      ImageView confirmButton, TextView titleText, RecyclerView selectList) {
    // ViewDataBinding is built first, and the fields are assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.selectList = selectList;
  }
}
