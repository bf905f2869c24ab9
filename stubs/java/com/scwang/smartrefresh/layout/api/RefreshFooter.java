/*
 * A small stand-in for SmartRefreshLayout 1.x's RefreshFooter, written for this project's calls:
 * a view that SmartRefreshLayout shows below its content while it loads more.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Returns whether the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
