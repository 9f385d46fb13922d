/*
 * Gives typed access to a preview screen's image view and a back control. The back control is a
 * TextView, and both are set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView ivBack;

  public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreview, TextView ivBack) {
    // ViewDataBinding is initialised first, and then the two views are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.ivBack = ivBack;
  }
}
