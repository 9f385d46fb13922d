/*
 * Lists game items, each with GameBean extra data, in a single column from one fixed tag URL, ten
 * per page, and opens a detail screen for a tapped item. Refresh, load-more and initData all call
 * getMoreFtn, which shares the page counter with the listener. Refresh sets the counter to 1,
 * load-more raises it, and the callback reads it to choose between replacing and appending rows.
 * Details of the tapped item are handed to InfoDertailActivity through its static fields, which
 * are all filled before it starts.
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
import flc.ast.adapter.FlashAdapter;
import flc.ast.bean.GameBean;
import flc.ast.databinding.ActivtyGameFlashMoreBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;

public class GameFlashMoreActivity extends BaseAc<ActivtyGameFlashMoreBinding> {

    public FlashAdapter flashAdapter;
    /**
     * Number of the last requested page, starting at 1; the callback compares it with 1 to choose
     * between replacing and appending.
     */
    public int page;

    @Override
    public int onCreate() {
        return R.layout.activty_game_flash_more;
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
        flashAdapter = new FlashAdapter();
        mDataBinding.rvList.setAdapter(flashAdapter);
        flashAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.autoRefresh();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, and a failed request rolls it back.
                page++;
                getMoreFtn();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the next result replace everything shown instead of
                // extending it.
                page = 1;
                getMoreFtn();
            }
        });
    }

    private void getMoreFtn() {
        // GameBean.class names the type that each item's extra data is read into, matching the
        // StkResBeanExtraData<GameBean> list the callback receives; the page and a size of 10 go
        // into the parameter map.
        StkResApi.getTagResourceListWithExtraData(this, "http://api.resource.example/api/tag/getTagResourceList/TJfDUcc4Vfq", StkResApi.createParamMap(page, 10), false, GameBean.class, new RequestCallback<List<StkResBeanExtraData<GameBean>>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBeanExtraData<GameBean>> list) {
                if (success) { //请求成功
                    //也不排除 list 为 null 或者 size 为 0
                    LogUtils.d("提示",success+"==="+list);
                    // The check uses page at callback time; page 1 replaces the list through
                    // setList, and any later page is added after the existing rows.
                    if (page == 1) {
                        flashAdapter.setList(list);
                        //完成下拉刷新
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        flashAdapter.addData(list);
                        //完成上拉加载
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else { //请求失败
                    ToastUtils.showShort(msg);
                    // A failed first page only stops the refresh; a failed later page, such as 4,
                    // steps back to 3, so the same page is asked for on the next load-more.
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
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
    }

    /**
     * Reads the tapped row from flashAdapter by position and copies its creation time, thumbnail
     * URL, name and description into InfoDertailActivity's static fields before starting that
     * screen.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBeanExtraData<GameBean> gameBean = flashAdapter.getItem(position);
        InfoDertailActivity.time = gameBean.getCreateAt();
        InfoDertailActivity.image = gameBean.getThumbUrl();
        InfoDertailActivity.title = gameBean.getName();
        InfoDertailActivity.content = gameBean.getDesc();
        startActivity(InfoDertailActivity.class);
    }
}
