/*
 * Shows one tag's resources in a two-column grid, ten per page, and opens a preview of a tapped
 * item. The tag id and title come from the static mHashId and mTitle. This class only reads them,
 * so they must be set before the activity starts. Pull-to-refresh, load-more and initData all go
 * through getDetailFtn, which reads the shared page counter. Its callback reads that counter again
 * to choose between replacing and appending rows, and between finishing the refresh and finishing
 * the load-more.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DetailMoreAdapter;
import flc.ast.databinding.ActivtyClassifyDetailBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class ClassifyDetailActivity extends BaseAc<ActivtyClassifyDetailBinding> {

    public DetailMoreAdapter detailMoreAdapter;
    /**
     * Static, so a value set for one launch stays for later launches until it is overwritten; it
     * becomes the last path segment of every request URL.
     */
    public static String mHashId;
    public static String mTitle;
    /**
     * Number of the last requested page, starting at 1. When it is 1 the next result replaces the
     * list instead of extending it.
     */
    public int page;

    @Override
    public int onCreate() {
        return R.layout.activty_classify_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        page = 1;
        mDataBinding.tvTitle.setText(mTitle);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        detailMoreAdapter = new DetailMoreAdapter();
        mDataBinding.rvList.setAdapter(detailMoreAdapter);
        detailMoreAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.autoRefresh();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out. A failed load-more rolls it
                // back, so the next load-more asks for the same page again.
                page++;
                getDetailFtn();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the whole list with the first page, so
                // earlier pages are dropped.
                page = 1;
                getDetailFtn();
            }
        });
    }

    @Override
    public void initData() {
      getDetailFtn();
    }

    private void getDetailFtn() {
        LogUtils.d("hashid",mHashId);
        // Each call passes the current page and a page size of 10 to createParamMap; after two
        // load-mores page is 3, so rows 21 to 30 are asked for.
        StkResApi.getTagResourceList(this, "http://api.resource.example/api/tag/getTagResourceList/" + mHashId, StkResApi.createParamMap(page, 10), new RequestCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                if (success) { //请求成功
                    //也不排除 list 为 null 或者 size 为 0
                    LogUtils.d("提示",success+"==="+list);
                    // page is read when the result arrives, not when the request was sent, and it
                    // alone picks setList or addData.
                    if (page == 1) {
                        detailMoreAdapter.setList(list);
                        //完成下拉刷新
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Any page after the first is appended after the rows already shown.
                        detailMoreAdapter.addData(list);
                        //完成上拉加载
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else { //请求失败
                    ToastUtils.showShort(msg);
                    // A failed first page only ends the refresh, since 1 is the lowest page; a
                    // failed later page, say 3, steps back to 2.
                    if (page == 1) {
                        //完成下拉刷新
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        //完成上拉加载
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof DetailMoreAdapter) {
            // The URL reaches PreviewActivity through its static field, so it is set before the
            // Intent starts that screen.
            PreviewActivity.previewDesktopUrl = detailMoreAdapter.getItem(position).getUrl();
            startActivity(new Intent(mContext, PreviewActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }else{
            // Clicks on any other view go on to the base class handling.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
    }
}
