/*
 * Abstract binding for a video screen with a filter list, a play button, a seek bar and two time
 * labels, keeping nine views as public final fields. A subclass finds the views and passes them in
 * positionally, and the constructor assigns each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView playButton;

  /**
   * Its type comes from the stark view library, so the layout must use StkRecycleView at this
   * position.
   */
  @NonNull
  public final StkRecycleView filterList;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView playLeftText;

  @NonNull
  public final TextView playRightText;

  @NonNull
  public final VideoView videoView;

  /**
   * Views are passed by position, so the subclass must keep to this exact parameter order;
   * swapping two views of the same type, such as the two time labels, would compile and silently
   * bind each to the other's field.
   */
  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backButton, ImageView saveButton, TextView titleText,
      ImageView playButton, StkRecycleView filterList, SeekBar progressBar, TextView playLeftText,
      TextView playRightText, LinearLayout videoDetailLinearlayout, VideoView videoView) {
    // The ViewDataBinding constructor runs first, so every field is null until the assignments
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.playButton = playButton;
    this.filterList = filterList;
    this.progressBar = progressBar;
    this.playLeftText = playLeftText;
    this.playRightText = playRightText;
    this.videoView = videoView;
  }
}
