/*
 * Base feed adapter that supports dragging and swiping items and attaches its own touch helper
 * when it is built.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import lib.touch.item.helper.ItemTouchHelperAttacher;
import lib.touch.item.listener.ItemDragListener;
import lib.touch.item.listener.ItemSwipeListener;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

public abstract class SwipeAdapter extends BaseItemDraggableAdapter<FeedPresenter, BaseViewHolder> implements ItemSwipeListener, ItemDragListener {

    public SwipeAdapter(List<FeedPresenter> data) {
        super(data);
        // Built only to hook touch handling to this adapter; the reference is not kept.
        new ItemTouchHelperAttacher(this);
    }
}
