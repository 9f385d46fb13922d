/*
 * Holds final references to a feed-style layout: two RelativeLayouts and a TextView at the top, a
 * game list, then three tab TextViews each paired with a plain View. Three LinearLayout sections
 * follow, holding article, hot-spot, flash and article-icon lists along with their more links. The
 * subclass supplies all twenty views in slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFlashBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the id container1; statViewFive comes from container5.
   */
  @NonNull
  public final RelativeLayout statViewOne;

  @NonNull
  public final RelativeLayout statViewFive;

  /**
   * Filled from the id tvMore, slot 3.
   */
  @NonNull
  public final TextView viewMoreTop;

  @NonNull
  public final RecyclerView rvHotGame;

  @NonNull
  public final TextView tvNew;

  /**
   * The plain Views here, viewNewSub, viewHotSub and viewAllSub, are typed only as View, so only
   * View methods apply without a cast.
   */
  @NonNull
  public final View viewNewSub;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final View viewHotSub;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final View viewAllSub;

  /**
   * viewNew, viewCommon and viewAll are LinearLayouts from slots 11, 14 and 19.
   */
  @NonNull
  public final LinearLayout viewNew;

  /**
   * Filled from the id ivNewMore, slot 12, and typed as a TextView.
   */
  @NonNull
  public final TextView viewExtra;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final LinearLayout viewCommon;

  @NonNull
  public final TextView tvPotsMore;

  @NonNull
  public final RecyclerView rvHotsPot;

  @NonNull
  public final TextView tvFlashMore;

  @NonNull
  public final RecyclerView rvFlash;

  @NonNull
  public final LinearLayout viewAll;

  /**
   * The last field, filled from slot 20.
   */
  @NonNull
  public final RecyclerView rvArticleIcon;

  /**
   * The twenty parameters match slots 1 to 20 one for one. The local field count goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  public FragmentFlashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout statViewOne, RelativeLayout statViewFive, TextView viewMoreTop,
      RecyclerView rvHotGame, TextView tvNew, View viewNewSub, TextView tvHot, View viewHotSub,
      TextView tvAll, View viewAllSub, LinearLayout viewNew, TextView viewExtra,
      RecyclerView rvArticle, LinearLayout viewCommon, TextView tvPotsMore, RecyclerView rvHotsPot,
      TextView tvFlashMore, RecyclerView rvFlash, LinearLayout viewAll,
      RecyclerView rvArticleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statViewOne = statViewOne;
    this.statViewFive = statViewFive;
    this.viewMoreTop = viewMoreTop;
    this.rvHotGame = rvHotGame;
    this.tvNew = tvNew;
    this.viewNewSub = viewNewSub;
    this.tvHot = tvHot;
    this.viewHotSub = viewHotSub;
    this.tvAll = tvAll;
    this.viewAllSub = viewAllSub;
    this.viewNew = viewNew;
    this.viewExtra = viewExtra;
    this.rvArticle = rvArticle;
    this.viewCommon = viewCommon;
    this.tvPotsMore = tvPotsMore;
    this.rvHotsPot = rvHotsPot;
    this.tvFlashMore = tvFlashMore;
    this.rvFlash = rvFlash;
    this.viewAll = viewAll;
    this.rvArticleIcon = rvArticleIcon;
  }
}
