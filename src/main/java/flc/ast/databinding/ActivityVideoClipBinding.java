/*
 * Holds typed references to a video editing screen that combines a video view, a play button, a
 * progress seek bar with play and total time labels, a CutView, a StkRecycleView list, rotation
 * controls in a linear layout, and confirm and cancel image buttons. Every field is final and
 * non-null and is set once, in the constructor, after ViewDataBinding has the root view. Code that
 * drives the screen reads and changes views only through these fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CutView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoClipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * The CutView and RoundImageView types come from the stark.common.basic.view package, so any
   * view supplied here must be that exact class or a subclass.
   */
  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Cancel and confirm are AppCompatImageView rather than the plain ImageView used for back, save
   * and play, so callers can use the AppCompat features of that type.
   */
  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final RoundImageView ivCropping;

  @NonNull
  public final RoundImageView ivRotate;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llRotate;

  /**
   * StkRecycleView comes from the stark container package, not from RecyclerView.
   */
  @NonNull
  public final StkRecycleView rvCut;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCropping;

  /**
   * The tvLeft, tvLevel, tvRight, tvRotate and tvVertical labels are separate fields so each can
   * be reached without an id lookup.
   */
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvVertical;

  @NonNull
  public final VideoView videoView;

  /**
   * The parameter list is longer than the field list, so a subclass must follow it exactly,
   * position by position, or views of the same type would land in the wrong fields.
   */
  public ActivityVideoClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CutView cutView, ImageView ivBack, AppCompatImageView ivCancel,
      AppCompatImageView ivConfirm, RoundImageView ivCropping, RoundImageView ivRotate,
      ImageView ivSave, TextView ivTitle, ImageView ivVideoPlay, LinearLayout llRotate,
      RoundImageView roundImageView4, StkRecycleView rvCut, SeekBar sbProgress,
      TextView tvCropping, TextView tvLeft, TextView tvLevel, TextView tvPlayTime,
      TextView tvTotalTime, TextView tvRight, TextView tvRotate, TextView tvVertical,
      LinearLayout videoDetailLinearLayout, VideoView videoView) {
    // The superclass must be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cutView = cutView;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivCropping = ivCropping;
    this.ivRotate = ivRotate;
    this.ivSave = ivSave;
    this.ivVideoPlay = ivVideoPlay;
    this.llRotate = llRotate;
    this.rvCut = rvCut;
    this.sbProgress = sbProgress;
    this.tvCropping = tvCropping;
    this.tvLeft = tvLeft;
    this.tvLevel = tvLevel;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalTime = tvTotalTime;
    this.tvRight = tvRight;
    this.tvRotate = tvRotate;
    this.tvVertical = tvVertical;
    this.videoView = videoView;
  }
}
