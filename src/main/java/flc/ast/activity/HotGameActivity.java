/*
 * Shows a two-column grid of game entries fetched page by page from a tag resource list, ten per
 * page, and opens a tapped entry's URL in a web view titled with its name. Pull-to-refresh resets
 * page to 1 and load-more increments it, and both then call getGameFtn. The request callback reads
 * that same page field to decide whether to replace or append the list and which animation to
 * finish, so page is state shared between the listener and the callback.
 */
package flc.ast.activity;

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
import flc.ast.adapter.HotGameMoreAdapter;
import flc.ast.databinding.ActivityHotGameBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

public class HotGameActivity extends BaseAc<ActivityHotGameBinding> {
    
    /**
     * Backs the grid and holds pages 1 through page in order, because page 1 replaces its data and
     * every later page is appended.
     */
    private HotGameMoreAdapter hotGameMoreAdapter;
    
    /**
     * Current page number, 1-based; set to 1 in initView and on every refresh.
     */
    private int page;
    
    /**
     * Requests the page numbered page with a page size of 10. On success, page 1 replaces the
     * adapter list and ends the refresh, and any other page is appended and ends load-more. On
     * failure a toast shows msg and the matching animation is still stopped, so the layout does
     * not stay spinning.
     */
    private void getGameFtn() {
        StkResApi.getTagResourceList(this, "http://resources.example/api/tag/getTagResourceList/30F0oGSs91x", StkResApi.createParamMap(page, 10), new ResultCallback() {

            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                // The cast runs before the success check; a null result casts without error and is
                // only used on the success path.
                List data = (List) result;
                if (success) {
                    LogUtils.d("提示",success+"==="+data);
                    if (page ==1) {
                        hotGameMoreAdapter.setList(data);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        hotGameMoreAdapter.addData(data);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    if (page ==1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Example: load-more moved page from 2 to 3 and the request failed, so
                        // page returns to 2 and the next load-more asks for page 3 again.
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }
    
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        page = 1;

        
        mDataBinding.gameList.setLayoutManager(new GridLayoutManager(mContext, 2));
        hotGameMoreAdapter = new HotGameMoreAdapter();
        mDataBinding.gameList.setAdapter(hotGameMoreAdapter);
        // The activity registers itself as the item-click listener, and taps are handled in
        // onItemClickCallback below.
        hotGameMoreAdapter.setOnItemClickListener(this);

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        
        // The first load comes from this automatic refresh going through onRefresh, since initData
        // requests nothing.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request goes out, so getGameFtn sees the next page
                // number. On failure getGameFtn rolls it back.
                page++;
                getGameFtn();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getGameFtn();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from the game adapter are handled; the item's URL is opened and its name
        // becomes the page title.
        if (adapter instanceof HotGameMoreAdapter) {
            BaseWebviewActivity.open(mContext,hotGameMoreAdapter.getItem(position).getUrl(),
                    hotGameMoreAdapter.getItem(position).getName());
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_hot_game;
    }
}
