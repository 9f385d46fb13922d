/*
 * Holds non-null, typed references to one screen's views: a video view with a play button, a seek
 * bar and two time labels; five text labels named after container formats; back and save image
 * buttons; and a relative layout around the event area. Callers use these final fields instead of
 * looking views up by id. A subclass supplies every view once, through the constructor, and
 * nothing reassigns them later.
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

public abstract class ActivityFormatConvertBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout event1Container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvFormat3gp;

  @NonNull
  public final TextView tvFormatAvi;

  @NonNull
  public final TextView tvFormatMkv;

  @NonNull
  public final TextView tvFormatMov;

  @NonNull
  public final TextView tvFormatMp4;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * The binding component, root view and count of observed local fields go to ViewDataBinding
   * first, as Java requires, and only then are the views stored.
   */
  public ActivityFormatConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout event1Container, ImageView ivBack, ImageView ivSave, TextView ivTitle,
      ImageView ivVideoPlay, SeekBar sbVideo, TextView tvFormat3gp, TextView tvFormatAvi,
      TextView tvFormatMkv, TextView tvFormatMov, TextView tvFormatMp4, TextView tvPlayTime,
      TextView tvTotalTime, LinearLayout videoDetailLinearLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by parameter name, so a subclass must pass views in exactly this
    // parameter order or two same-typed views would silently swap.
    this.event1Container = event1Container;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivVideoPlay = ivVideoPlay;
    this.sbVideo = sbVideo;
    this.tvFormat3gp = tvFormat3gp;
    this.tvFormatAvi = tvFormatAvi;
    this.tvFormatMkv = tvFormatMkv;
    this.tvFormatMov = tvFormatMov;
    this.tvFormatMp4 = tvFormatMp4;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
