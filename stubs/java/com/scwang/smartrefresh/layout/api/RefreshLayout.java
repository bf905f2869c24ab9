/*
 * A small stand-in for SmartRefreshLayout 1.x's RefreshLayout, written for this project's calls:
 * the layout handed to the refresh and load-more listeners and to headers and footers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
