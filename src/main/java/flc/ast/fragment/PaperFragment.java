/*
 * Shows a wallpaper screen with a large featured picture, a two-column grid and a three-column hot
 * grid, all filled from the same resource tag. getCLassifyFtn makes the first returned item the
 * featured picture, loads its thumbnail with Glide and leaves the rest in the grid, while
 * getHotFtn fills the hot grid. Tapping the featured picture or any grid item stores its url in
 * PreviewActivity's static field and starts that activity; the More link opens HotPaperActivity.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszy.sssjh.sjdc.R;

import flc.ast.activity.HotPaperActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.adapter.DayAdapter;
import flc.ast.adapter.DetailMoreAdapter;
import flc.ast.databinding.FragmentPaperBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class PaperFragment extends BaseNoModelFragment<FragmentPaperBinding> {
    private DayAdapter dayAdapter;
    private DetailMoreAdapter hotPaperAdapter;
    /**
     * Holds the featured item; it stays null until the classify request succeeds, which is why the
     * ivBigPaper click checks it.
     */
    private StkResBean stkResBeanPos;
    private int pos;

    @Override
    public int onCreate() {
        return R.layout.fragment_paper;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getCLassifyFtn();
        getHotFtn();
    }

    private void getHotFtn() {
        // Same tag as getCLassifyFtn with 6 instead of 3 as the second createParamMap argument; a
        // failed request is dropped without a toast.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/UCScumiA0s3", StkResApi.createParamMap(1, 6), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    hotPaperAdapter.setList(list);
                }
            }
        });
    }

    private void getCLassifyFtn() {
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/UCScumiA0s3", StkResApi.createParamMap(1, 3), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;

                if (success) {
                    // The first item is shown as the large picture and taken out of the grid
                    dayAdapter.setList(list);
                    // The featured item's url is kept for the preview, while only its thumbnail is
                    // shown in ivBigPaper.
                    stkResBeanPos = list.get(0);
                    Glide.with(mContext).load(list.get(0).getThumbUrl()).into(mDataBinding.ivBigPaper);
                    // Removing index 0 takes the featured item out of the grid: with three items
                    // returned, the picture shows item 0 and the grid shows items 1 and 2.
                    dayAdapter.removeAt(0);
                    dayAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.statViewOne);
        pos = 0;
        // Two columns for the day grid here, three for the hot grid below.
        mDataBinding.rvDay.setLayoutManager(new GridLayoutManager(mContext, 2));
        dayAdapter = new DayAdapter();
        mDataBinding.rvDay.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(this);

        mDataBinding.rvHotPaper.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotPaperAdapter = new DetailMoreAdapter();
        mDataBinding.rvHotPaper.setAdapter(hotPaperAdapter);
        hotPaperAdapter.setOnItemClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.ivBigPaper.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvMore:
                startActivity(HotPaperActivity.class);
                break;
            case R.id.ivBigPaper:
                // Before the classify request succeeds there is no featured item, so the tap does
                // nothing.
                if (stkResBeanPos == null) {
                    break;
                }
                // PreviewActivity reads its url from a static field, so it must be set before the
                // activity starts.
                PreviewActivity.previewDesktopUrl = stkResBeanPos.getUrl();
                startActivity(new Intent(mContext, PreviewActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // position indexes the grid after the featured item was removed, so grid position 0 is the
        // second item of the classify response.
        if (adapter instanceof DayAdapter) {
            PreviewActivity.previewDesktopUrl = dayAdapter.getItem(position).getUrl();
            startActivity(new Intent(mContext, PreviewActivity.class));
        }
        if (adapter instanceof DetailMoreAdapter) {
            PreviewActivity.previewDesktopUrl = hotPaperAdapter.getItem(position).getUrl();
            startActivity(new Intent(mContext, PreviewActivity.class));
        }
    }
}
