/*
 * Gives typed access to a layout with two RelativeLayout containers, six TextView actions named
 * convert, cut, filter, speed, splice and upend, a RecyclerView and a more link. The subclass
 * passes each view in once, at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentClipBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the id container1.
   */
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container5;

  /**
   * These six action fields, ivConvert to ivUpend, are TextViews despite their prefix, filled from
   * slots 3 to 8.
   */
  @NonNull
  public final TextView ivConvert;

  @NonNull
  public final TextView ivCut;

  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final TextView ivSpeed;

  @NonNull
  public final TextView ivSplice;

  @NonNull
  public final TextView ivUpend;

  /**
   * This is the only list in the layout, filled from slot 9.
   */
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvMore;

  /**
   * The ten parameters follow slots 1 to 10, so their order must match the subclass casts.
   */
  public FragmentClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container1, RelativeLayout container5, TextView ivConvert, TextView ivCut,
      TextView ivFilter, TextView ivSpeed, TextView ivSplice, TextView ivUpend,
      RecyclerView rvVideo, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivConvert = ivConvert;
    this.ivCut = ivCut;
    this.ivFilter = ivFilter;
    this.ivSpeed = ivSpeed;
    this.ivSplice = ivSplice;
    this.ivUpend = ivUpend;
    this.rvVideo = rvVideo;
    this.tvMore = tvMore;
  }
}
