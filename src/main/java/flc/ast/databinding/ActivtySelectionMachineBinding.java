/*
 * Keeps final references to a back TextView, two RelativeLayout containers and an ImageView. The
 * subclass looks them up and passes them to this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivtySelectionMachineBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id ivBack.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Arguments come in slot order 1 to 4 from the subclass.
   */
  public ActivtySelectionMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, RelativeLayout topContainer, ImageView ivImage,
      RelativeLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topContainer = topContainer;
    this.ivImage = ivImage;
    this.bottomContainer = bottomContainer;
  }
}
