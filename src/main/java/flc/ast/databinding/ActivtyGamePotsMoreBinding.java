/*
 * Holds typed references to a list screen with a back control (a TextView), a relative container,
 * a SmartRefreshLayout and a RecyclerView. Each field is final and non-null and is set once, in
 * the constructor, after ViewDataBinding is initialised with the root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivtyGamePotsMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RelativeLayout container;

  /**
   * SmartRefreshLayout is the com.scwang.smart.refresh type, so a plain layout cannot be passed
   * here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Views are stored in parameter order, so a subclass must pass the back control, container,
   * refresh layout and list in exactly this sequence.
   */
  public ActivtyGamePotsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RelativeLayout container, SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    // Initialises the superclass before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }
}
