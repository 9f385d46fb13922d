/*
 * Exposes four TextViews of a dialog layout as final fields, set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDiyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialog1;

  @NonNull
  public final TextView tvDialog2;

  @NonNull
  public final TextView tvDialog3;

  @NonNull
  public final TextView tvDialog4;

  /**
   * The four TextViews arrive in slot order 1 to 4; the local field count passes through to
   * ViewDataBinding.
   */
  public DialogDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialog1, TextView tvDialog2, TextView tvDialog3, TextView tvDialog4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialog1 = tvDialog1;
    this.tvDialog2 = tvDialog2;
    this.tvDialog3 = tvDialog3;
    this.tvDialog4 = tvDialog4;
  }
}
