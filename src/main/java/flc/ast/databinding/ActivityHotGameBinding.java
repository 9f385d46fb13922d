/*
 * Abstract binding that exposes four views of a game list screen as public final fields. A
 * subclass finds the views and passes them to the constructor, which assigns each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHotGameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView backButton;

  /**
   * Its type comes from the SmartRefreshLayout library, so the layout must use that class at this
   * position.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView gameList;

  public ActivityHotGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backButton, SmartRefreshLayout refreshLayout,
      RecyclerView gameList) {
    // The ViewDataBinding constructor runs before the assignments, so all four fields are still
    // null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.gameList = gameList;
  }
}
