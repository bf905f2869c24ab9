/*
 * A small stand-in for SmartRefreshLayout 1.x's RefreshHeader, written for this project's calls:
 * a view that SmartRefreshLayout shows above its content while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
