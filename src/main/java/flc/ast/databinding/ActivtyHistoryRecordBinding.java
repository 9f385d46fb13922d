/*
 * Keeps final references to a container, a back image and a list, so callers reach them without
 * looking views up by id. The subclass supplies them from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivtyHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  public ActivtyHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivBack, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
  }
}
