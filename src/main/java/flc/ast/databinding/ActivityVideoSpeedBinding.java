/*
 * Holds typed references to a video screen with a video view, a play button, a seek bar, current
 * and total time labels, three text labels named for speeds, back and save buttons and a container
 * layout. Every field is final, non-null and set once, in the constructor, after ViewDataBinding
 * has received the binding component, root view and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * The three speed labels have their own fields, so each can be changed without a lookup by id.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed20;

  @NonNull
  public final VideoView videoView;

  /**
   * Unlike the other video screens, this constructor takes exactly one parameter for each field,
   * so argument order maps one to one onto the assignments below.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivBack, ImageView ivSave, ImageView ivVideoPlay,
      SeekBar seekBar, TextView tvTime, TextView tvDuration, TextView tvSpeed05, TextView tvSpeed15,
      TextView tvSpeed20, VideoView videoView) {
    // The superclass must be set up before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivVideoPlay = ivVideoPlay;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.tvDuration = tvDuration;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed20 = tvSpeed20;
    this.videoView = videoView;
  }
}
