/*
 * Gives typed access to a news-style detail layout: back control, top container, title, time,
 * image and content, plus like, dislike and share-style TextViews with two count labels. Each
 * reference is final and set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivtyNewsDetailBinding extends ViewDataBinding {
  /**
   * Typed TextView even though the name starts with iv.
   */
  @NonNull
  public final TextView ivBack;

  /**
   * Filled from the view with id container1.
   */
  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  /**
   * The ivImageDz, ivImageDz2 and ivImageFx fields are all TextViews, not ImageViews.
   */
  @NonNull
  public final TextView ivImageDz;

  /**
   * Paired with ivImageDz before it and filled from slot 8.
   */
  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView ivImageDz2;

  /**
   * Paired with ivImageDz2 before it and filled from slot 10.
   */
  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView ivImageFx;

  /**
   * The eleven parameters follow slot order 1 to 11 in the subclass, so adding a view means
   * changing both classes.
   */
  public ActivtyNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RelativeLayout topContainer, TextView tvTitle, TextView tvTime,
      ImageView ivImage, TextView tvContent, TextView ivImageDz, TextView tvLikeCount,
      TextView ivImageDz2, TextView tvDislikeCount, TextView ivImageFx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.ivImageDz = ivImageDz;
    this.tvLikeCount = tvLikeCount;
    this.ivImageDz2 = ivImageDz2;
    this.tvDislikeCount = tvDislikeCount;
    this.ivImageFx = ivImageFx;
  }
}
