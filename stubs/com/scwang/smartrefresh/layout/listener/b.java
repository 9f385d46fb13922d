// Stand-in for SmartRefreshLayout 1.x's shrunk OnRefreshLoadMoreListener: a() loads more, b() refreshes.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.i;

public interface b extends OnRefreshLoadMoreListener {
    void a(@NonNull i refreshLayout);

    void b(@NonNull i refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        a((i) refreshLayout);
    }

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b((i) refreshLayout);
    }
}
