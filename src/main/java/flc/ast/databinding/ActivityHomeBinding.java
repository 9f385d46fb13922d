/*
 * Gives typed access to a home screen's frame container and three text views, each held in a final
 * field that the constructor sets once, after ViewDataBinding has been given the root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvClip;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvFlash, TextView tvPaper, TextView tvClip) {
    // The subclass fixes the order of these four views, so it must match this parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvFlash = tvFlash;
    this.tvPaper = tvPaper;
    this.tvClip = tvClip;
  }
}
