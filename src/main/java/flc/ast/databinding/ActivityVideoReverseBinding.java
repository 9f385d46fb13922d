/*
 * Holds typed references to a video screen with a video view, a play button, a seek bar, two time
 * labels, back and save buttons, a relative layout named eventView, and two text choices named
 * tvNormal and tvInvert. Each field is final and non-null and is set once, in the constructor,
 * after ViewDataBinding has been initialised with the root view.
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

public abstract class ActivityVideoReverseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout eventView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar seekBar;

  /**
   * tvInvert and tvNormal sit in separate fields so one can be restyled without an id lookup.
   */
  @NonNull
  public final TextView tvInvert;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final VideoView videoView;

  /**
   * Views arrive in a fixed order, and several share the TextView type, so a subclass that passes
   * them out of order would mix up the time labels and the choices without any error.
   */
  public ActivityVideoReverseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout eventView, ImageView ivBack, ImageView ivSave, TextView ivTitle,
      ImageView ivVideoPlay, SeekBar seekBar, TextView tvInvert, TextView tvNormal, TextView tvTime,
      TextView tvDuration, LinearLayout videoDetailLinearLayout, VideoView videoView) {
    // Runs before the assignments, which the final fields need.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventView = eventView;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivVideoPlay = ivVideoPlay;
    this.seekBar = seekBar;
    this.tvInvert = tvInvert;
    this.tvNormal = tvNormal;
    this.tvTime = tvTime;
    this.tvDuration = tvDuration;
    this.videoView = videoView;
  }
}
