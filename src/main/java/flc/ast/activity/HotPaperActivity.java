/*
 * Lists wallpaper entries in a two-column grid, loaded ten per page from a tag resource list, and
 * opens a tapped entry in PreviewActivity. The refresh layout's listener resets or advances the
 * page field and then calls getDetailFtn. Its callback uses that same field to choose between
 * replacing and appending and to finish the right animation. The back arrow is routed through
 * onClick, and item taps arrive in onItemClickCallback.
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
import flc.ast.adapter.HotMoreAdapter;
import flc.ast.databinding.ActivtyHotPaperBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;

/**
 * 热门壁纸更多
 */
public class HotPaperActivity extends BaseAc<ActivtyHotPaperBinding> {

    /**
     * 1-based page number shared by the refresh listener and the request callback.
     */
    public int page;
    /**
     * Holds pages 1 through page in order, because page 1 replaces its data and later pages are
     * appended.
     */
    public HotMoreAdapter hotMoreAdapter;
    
    /**
     * Fetches the page numbered page with a page size of 10 and updates the adapter from the
     * callback.
     */
    private void getDetailFtn() {
        StkResApi.getTagResourceList(this, "http://resources.example/api/tag/getTagResourceList/UCScumiA0s3", StkResApi.createParamMap(page, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List data = (List) result;
                if (success) {
                    LogUtils.d("提示",success+"==="+data);
                    // Page 1 came from pull-to-refresh and ends with finishRefresh(); later pages came from
                    // load-more and end with finishLoadMore().
                    if (page ==1) {
                        hotMoreAdapter.setList(data);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        hotMoreAdapter.addData(data);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // A failure shows msg as a toast and still ends whichever animation is
                    // pending.
                    ToastUtils.showShort(msg);
                    if (page ==1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment made in onLoadMore: a failure on page 4 leaves page
                        // at 3, so the next load-more retries page 4.
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }

        });
    }

    @Override
    public int onCreate() {
        return R.layout.activty_hot_paper;
    }

    @Override
    public void initView() {
        page = 1;
        // Clicks go to onClick below, which handles ivBack and passes other views to BaseAc.
        mDataBinding.ivBack.setOnClickListener(this);
        
        mDataBinding.paperList.setLayoutManager(new GridLayoutManager(this, 2));
        hotMoreAdapter = new HotMoreAdapter();
        mDataBinding.paperList.setAdapter(hotMoreAdapter);
        hotMoreAdapter.setOnItemClickListener(this);
        
        // The automatic refresh fires onRefresh, which resets page to 1 and loads it.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request goes out, so getDetailFtn sees the next
                // page number. It is rolled back if the request fails.
                page++;
                getDetailFtn();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDetailFtn();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        // Requests page 1 directly; page is already 1 because initView set it.
        getDetailFtn();
    }

    @Override
    public void onClickCallback(View v) {
        // Adds no behaviour beyond the base class.
        super.onClickCallback(v);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof HotMoreAdapter) {
            // The preview URL is passed through a static field, which must be set before
            // startActivity, rather than through an intent extra.
            PreviewActivity.previewDesktopUrl = hotMoreAdapter.getItem(position).getUrl();
            startActivity(new Intent(mContext,PreviewActivity.class));
        }
    }
}
