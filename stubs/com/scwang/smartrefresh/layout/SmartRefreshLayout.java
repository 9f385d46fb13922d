// Stand-in for SmartRefreshLayout 1.x under its shrunk names, handing on to the 3.0 library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.i;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements i {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean h() {
        return autoRefresh();
    }

    public void v(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void u(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    public void t(OnRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(listener);
    }

    public void k() {
        finishRefresh();
    }

    public void i() {
        finishLoadMore();
    }
}
