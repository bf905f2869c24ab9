/*
 * A base adapter over FeedPresenter items, built on the library's draggable adapter and declaring
 * the drag and swipe callback interfaces.
 */
package com.belratro.baselibrary.feed.ui.feeds;

import b.e.a.a.ItemDragSwipeHelper;
import b.e.a.b.ItemDragCallback;
import b.e.a.b.ItemSwipeCallback;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belratro.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

public abstract class SwipeAdapter extends BaseItemDraggableAdapter<FeedPresenter, BaseViewHolder>
        implements ItemDragCallback, ItemSwipeCallback {

    public SwipeAdapter(List<FeedPresenter> data) {
        super(data);

        // Creates an ItemDragSwipeHelper with this adapter when the adapter is constructed; no
        // reference to it is kept here.
        new ItemDragSwipeHelper(this);
    }
}
