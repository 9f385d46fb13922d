/*
 * Abstract binding that keeps a back button and a video view as public final fields, assigned once
 * from the views a subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final VideoView videoView;

  public ActivityPreviewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView titleText, VideoView videoView) {
    // The superclass is built before the fields are set, so both fields are null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.videoView = videoView;
  }
}
