/*
 * Lists hot-spot resources from one fixed tag URL in a single column, ten per page, and opens a
 * tapped item's URL in a web view screen. initData, pull-to-refresh and load-more all run
 * getMoreFtn. The listener and the request callback share the page counter: refresh resets it to
 * 1, load-more raises it, and the callback checks whether it is 1 to replace or append rows. The
 * same check decides whether to finish the refresh or the load-more.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import cszy.sssjh.sjdc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.HotsPotAdapter;
import flc.ast.databinding.ActivtyGamePotsMoreBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class GamePotsMoreActivity extends BaseAc<ActivtyGamePotsMoreBinding> {

    private HotsPotAdapter hotsPotAdapter;
    /**
     * Number of the last requested page, starting at 1; the callback reads it to decide how the
     * result is merged.
     */
    public int page;

    @Override
    public int onCreate() {
        return R.layout.activty_game_pots_more;
    }

    @Override
    public void initData() {
        getMoreFtn();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        page = 1;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        hotsPotAdapter = new HotsPotAdapter();
        mDataBinding.rvList.setAdapter(hotsPotAdapter);
        hotsPotAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.autoRefresh();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failure rolls it back.
                page++;
                getMoreFtn();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the result replace the shown list instead of being
                // added to it.
                page = 1;
                getMoreFtn();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(final View v) {
        super.onClickCallback(v);
    }

    private void getMoreFtn() {
        // Sends the current page with a page size of 10; on the fourth page that means items 31 to
        // 40.
        StkResApi.getTagResourceList(this, "http://api.resource.example/api/tag/getTagResourceList/ZVeuO77vwIZ", StkResApi.createParamMap(page, 10), new RequestCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                if (success) { //请求成功
                    //也不排除 list 为 null 或者 size 为 0
                    LogUtils.d("提示",success+"==="+list);
                    // page is read when the answer arrives; 1 replaces the rows through setList,
                    // and any higher page appends through addData.
                    if (page == 1) {
                        hotsPotAdapter.setList(list);
                        //完成下拉刷新
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        hotsPotAdapter.addData(list);
                        //完成上拉加载
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else { //请求失败
                    ToastUtils.showShort(msg);
                    // Failing on page 1 only ends the refresh; failing on a later page, such as 5,
                    // steps it back to 4 before ending the load-more.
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
        // Only clicks from the hot-spot adapter open a page; the row's URL is loaded and its name
        // is passed along with it.
        if (adapter instanceof HotsPotAdapter) {
            BaseWebviewActivity.open(mContext, hotsPotAdapter.getItem(position).getUrl(), hotsPotAdapter.getItem(position).getName());
        }
    }
}
