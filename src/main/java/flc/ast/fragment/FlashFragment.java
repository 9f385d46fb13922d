/*
 * Builds a feed screen with five lists: a horizontal hot-game strip, a hotspot list, a game-flash
 * list, an article list and a horizontal article-icon strip. initView creates each adapter,
 * attaches it to its RecyclerView and registers this fragment for item and view clicks. initData
 * starts one StkResApi request per list, and each callback fills the matching adapter or shows the
 * error message as a toast. Item taps either open a web view or fill static fields on
 * InfoDertailActivity or NewsDertailActivity before starting it, and three title tabs restyle
 * themselves through getChangeFtn.
 */
package flc.ast.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszy.sssjh.sjdc.R;

import flc.ast.activity.GameFlashMoreActivity;
import flc.ast.activity.GamePotsMoreActivity;
import flc.ast.activity.HotGameActivity;
import flc.ast.activity.InfoDertailActivity;
import flc.ast.activity.NewsDertailActivity;
import flc.ast.adapter.ArticleAdapter;
import flc.ast.adapter.ArticleIconAdapter;
import flc.ast.adapter.FlashAdapter;
import flc.ast.adapter.HotGameAdapter;
import flc.ast.adapter.HotsPotAdapter;
import flc.ast.bean.GameBean;
import flc.ast.databinding.FragmentFlashBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

public class FlashFragment extends BaseNoModelFragment<FragmentFlashBinding> {

    /**
     * Adapters are kept as fields because the request callbacks fill them and onItemClickCallback
     * reads items back from them by position; the callbacks rely on initView having created them
     * before any response arrives.
     */
    private HotGameAdapter hotGameAdapter;
    private HotsPotAdapter hotsPotAdapter;
    private FlashAdapter flashAdapter;
    private ArticleAdapter articleAdapter;
    private ArticleIconAdapter articleIconAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_flash;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initData() {
        // The five requests are started in this order, but each callback touches only its own
        // adapter, so the responses can arrive in any order.
        getHotData();
        getIcon();
        getHotsPot();
        getGameFlash();
        getArticleData();
    }

    private void getArticleData() {
        // Fills the vertical article list; getIcon asks for the same tag and differs only in the
        // second createParamMap argument, 10 here against 5 there.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/rUodbb6n2jU", StkResApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                // On failure the list is not used; only msg is shown as a short toast.
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    articleAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getGameFlash() {
        // Uses the ExtraData variant with GameBean.class, so each item arrives as
        // StkResBeanExtraData<GameBean>, from which onItemClickCallback later reads creation time,
        // thumbnail, name and description.
        StkResApi.getTagResourceListWithExtraData(this, "http://res.example/api/tag/getTagResourceList/TJfDUcc4Vfq", StkResApi.createParamMap(1, 2), false, GameBean.class, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBeanExtraData<GameBean>> list = (List<StkResBeanExtraData<GameBean>>) obj;
                if (success) {
                    flashAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getHotsPot() {
        // Feeds the vertical hotspot list; its plain StkResBean items later give their url and
        // name to the web view.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/ZVeuO77vwIZ", StkResApi.createParamMap(1, 1), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    hotsPotAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getIcon() {
        // Feeds the horizontal icon strip from the same tag as the article list.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/rUodbb6n2jU", StkResApi.createParamMap(1, 5), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    articleIconAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getHotData() {
        // Feeds the horizontal hot-game strip; tapping an item opens its url in a web view titled
        // with its name.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/30F0oGSs91x", StkResApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    hotGameAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.statViewOne);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.statViewFive);
        // HORIZONTAL with reverseLayout false makes this strip scroll sideways from its first
        // item; the hotspot, flash and article lists use the default vertical layout.
        mDataBinding.rvHotGame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hotGameAdapter = new HotGameAdapter();
        mDataBinding.rvHotGame.setAdapter(hotGameAdapter);
        // Every adapter reports to this same fragment, so onItemClickCallback tells them apart
        // with instanceof.
        hotGameAdapter.setOnItemClickListener(this);

        mDataBinding.rvHotsPot.setLayoutManager(new LinearLayoutManager(mContext));
        hotsPotAdapter = new HotsPotAdapter();
        mDataBinding.rvHotsPot.setAdapter(hotsPotAdapter);
        hotsPotAdapter.setOnItemClickListener(this);

        mDataBinding.rvFlash.setLayoutManager(new LinearLayoutManager(mContext));
        flashAdapter = new FlashAdapter();
        mDataBinding.rvFlash.setAdapter(flashAdapter);
        flashAdapter.setOnItemClickListener(this);

        mDataBinding.rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        articleAdapter = new ArticleAdapter();
        mDataBinding.rvArticle.setAdapter(articleAdapter);
        // Only these three child ids are reported as child clicks; onItemClickCallback then
        // branches on view.getId() to share, ignore or open the article.
        articleAdapter.addChildClickViewIds(R.id.ivImageFx, R.id.ivImageDz2, R.id.ivImageDz);
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvArticleIcon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        articleIconAdapter = new ArticleIconAdapter();
        mDataBinding.rvArticleIcon.setAdapter(articleIconAdapter);
        articleIconAdapter.setOnItemClickListener(this);
        // The three tab titles, viewExtra, viewMoreTop and the two More links all route to this
        // fragment's click handling.
        mDataBinding.tvNew.setOnClickListener(this);
        mDataBinding.tvHot.setOnClickListener(this);
        mDataBinding.tvAll.setOnClickListener(this);
        mDataBinding.viewExtra.setOnClickListener(this);
        mDataBinding.viewMoreTop.setOnClickListener(this);
        mDataBinding.tvPotsMore.setOnClickListener(this);
        mDataBinding.tvFlashMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No case is handled here, so every click goes on to the base class onClick.
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        LogUtils.d("进来了====");
        switch (v.getId()) {
            // Passing v with position 0 sends the call into the ArticleAdapter branch, and since
            // ivNewMore is none of the child ids it reaches the default case and opens the first
            // article; the isEmpty check keeps position 0 from being read before the article
            // request has filled the list.
            case R.id.ivNewMore:
                // The banner opens the first article; the detail screen needs its fields set.
                if (!articleAdapter.getData().isEmpty()) onItemClickCallback(articleAdapter, v, 0);
                break;
            case R.id.tvMore:
                startActivity(HotGameActivity.class);
                break;
            case R.id.tvPotsMore:
                startActivity(GamePotsMoreActivity.class);
                break;
            case R.id.tvFlashMore:
                startActivity(GameFlashMoreActivity.class);
                break;
            // Each tab case calls getChangeFtn first so the previous tab loses its indicator and
            // styling before the new one is set to size 18 and white; in the other order the old
            // highlight would stay.
            case R.id.tvNew:
                getChangeFtn();
                mDataBinding.viewNewSub.setVisibility(View.VISIBLE);
                mDataBinding.tvNew.setTextSize(18);
                mDataBinding.viewNew.setVisibility(View.VISIBLE);
                mDataBinding.tvNew.setTextColor(Color.WHITE);

                break;
            // Hot shows viewCommon but keeps viewAll hidden, All shows both, and New shows neither
            // and shows viewNew instead.
            case R.id.tvHot:
                getChangeFtn();
                mDataBinding.viewCommon.setVisibility(View.VISIBLE);
                mDataBinding.viewHotSub.setVisibility(View.VISIBLE);
                mDataBinding.tvHot.setTextSize(18);
                mDataBinding.viewAll.setVisibility(View.GONE);
                mDataBinding.tvHot.setTextColor(Color.WHITE);
                break;
            case R.id.tvAll:
                getChangeFtn();
                mDataBinding.viewCommon.setVisibility(View.VISIBLE);
                mDataBinding.viewAllSub.setVisibility(View.VISIBLE);
                mDataBinding.tvAll.setTextSize(18);
                mDataBinding.viewAll.setVisibility(View.VISIBLE);
                mDataBinding.tvAll.setTextColor(Color.WHITE);
                break;

        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position comes from the tapped adapter, and each branch reads the item back from the
        // field that refers to that same adapter instance.
        if (adapter instanceof HotGameAdapter) {
            BaseWebviewActivity.open(mContext, hotGameAdapter.getItem(position).getUrl(), hotGameAdapter.getItem(position).getName());
        } else if (adapter instanceof HotsPotAdapter) {
            BaseWebviewActivity.open(mContext, hotsPotAdapter.getItem(position).getUrl(), hotsPotAdapter.getItem(position).getName());
        } else if (adapter instanceof FlashAdapter) {
            // InfoDertailActivity takes its data through static fields, so all four must be set
            // before startActivity; values from an earlier tap stay there until overwritten.
            StkResBeanExtraData stkResBeanExtraData = flashAdapter.getItem(position);
            InfoDertailActivity.time = stkResBeanExtraData.getCreateAt();
            InfoDertailActivity.image = stkResBeanExtraData.getThumbUrl();
            InfoDertailActivity.title = stkResBeanExtraData.getName();
            InfoDertailActivity.content = stkResBeanExtraData.getDesc();
            startActivity(InfoDertailActivity.class);
        } else if (adapter instanceof ArticleAdapter) {
            StkResBean stkResBean = articleAdapter.getItem(position);
            switch (view.getId()) {
                // Sends the article url as plain text through IntentUtil.
                case R.id.ivImageFx:
                    IntentUtil.shareText(mContext, stkResBean.getUrl());
                    break;
                // Taps on either of these views open nothing and do not fall through to the detail
                // screen.
                case R.id.ivImageDz:
                case R.id.ivImageDz2:
                    break;
                // Any other id, including the row itself or ivNewMore from onClickCallback, copies
                // url, thumbnail, name, description and creation time into NewsDertailActivity's
                // static fields before starting it.
                default:
                    NewsDertailActivity.url = stkResBean.getUrl();
                    NewsDertailActivity.image = stkResBean.getThumbUrl();
                    NewsDertailActivity.title = stkResBean.getName();
                    NewsDertailActivity.content = stkResBean.getDesc();
                    NewsDertailActivity.time= stkResBean.getCreateAt();
                    startActivity(NewsDertailActivity.class);
                    break;

            }
        }
    }

    // Resets all tab indicators and titles to their unselected look
    private void getChangeFtn() {
        mDataBinding.viewNew.setVisibility(View.GONE);

        mDataBinding.viewAll.setVisibility(View.GONE);
        mDataBinding.viewCommon.setVisibility(View.GONE);
        mDataBinding.viewAllSub.setVisibility(View.GONE);
        mDataBinding.viewHotSub.setVisibility(View.GONE);
        mDataBinding.viewNewSub.setVisibility(View.GONE);
        mDataBinding.tvNew.setTextSize(14);
        mDataBinding.tvHot.setTextSize(14);
        mDataBinding.tvAll.setTextSize(14);
        // The unselected color comes from the navColor ColorStateList, replacing the plain white a
        // selected tab was given.
        ColorStateList csl = getResources().getColorStateList(R.color.navColor);
        mDataBinding.tvNew.setTextColor(csl);
        mDataBinding.tvAll.setTextColor(csl);
        mDataBinding.tvHot.setTextColor(csl);
    }
}
