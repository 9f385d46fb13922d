// Stand-in for SmartRefreshLayout 1.x's shrunk RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface i extends RefreshLayout {
}
