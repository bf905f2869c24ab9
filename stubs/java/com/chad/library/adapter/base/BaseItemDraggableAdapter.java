/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter, written for
 * this project's calls: the project never turns drag or swipe on, so it is the plain adapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }
}
