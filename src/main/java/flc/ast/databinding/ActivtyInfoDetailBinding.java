/*
 * Holds final references to a detail layout's parts: a back TextView, two RelativeLayout
 * containers, title, time and content TextViews, and an ImageView. The subclass resolves each one
 * by id and passes it in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivtyInfoDetailBinding extends ViewDataBinding {
  /**
   * This is a TextView even though its name suggests an image.
   */
  @NonNull
  public final TextView ivBack;

  /**
   * The subclass fills this from the view with id container1, not from an id named topContainer.
   */
  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  /**
   * This comes from the view with id container5.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * The parameter order must match the subclass's slots 1 to 7 one for one.
   */
  public ActivtyInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RelativeLayout topContainer, TextView tvTitle, TextView tvTime,
      ImageView ivImage, TextView tvContent, RelativeLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.bottomContainer = bottomContainer;
  }
}
