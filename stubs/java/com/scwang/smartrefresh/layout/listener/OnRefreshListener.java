/*
 * A small stand-in for SmartRefreshLayout 1.x's OnRefreshListener, written for this project's calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
