/*
 * Holds typed references to a video screen with a video view, a play button, a seek bar, current
 * and total time labels, back and save buttons, an add button, a title row and a RecyclerView
 * list. Each field is final and non-null and is set once, in the constructor, after
 * ViewDataBinding has been initialised.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * This add button is an ImageView like the back, save and play buttons, so all four share one
   * type and must be passed in the right positions.
   */
  @NonNull
  public final ImageView ivVideoSpliceAdd;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Uses the AndroidX RecyclerView directly.
   */
  @NonNull
  public final RecyclerView rvSplice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Each parameter matches one field, in field order, so the subclass can pass its slots in
   * ascending order.
   */
  public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSave, ImageView ivVideoPlay, ImageView ivVideoSpliceAdd,
      LinearLayout llTitle, RecyclerView rvSplice, SeekBar seekBar, TextView tvCurrentTime,
      TextView tvTotalTime, VideoView videoView) {
    // The superclass must be initialised before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoSpliceAdd = ivVideoSpliceAdd;
    this.llTitle = llTitle;
    this.rvSplice = rvSplice;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
