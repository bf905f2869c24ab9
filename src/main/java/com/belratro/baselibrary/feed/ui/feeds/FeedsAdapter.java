/*
 * Drives a feed list whose items are FeedPresenters. Each feed type gets its own view type, and
 * holders are built by FeedViewHolderFactory with the list-level FeedsPresenter. Binding a row
 * gives the holder its presenter, and recycling a holder takes the presenter back. The data
 * methods replace, append to or prepend the backing list, and each one refreshes the whole list.
 */
package com.belratro.baselibrary.feed.ui.feeds;

import android.view.ViewGroup;

import b.n.a.c.FeedType;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belratro.baselibrary.feed.ui.feed.FeedPresenter;
import com.belratro.baselibrary.feed.ui.feed.FeedViewHolder;
import com.belratro.baselibrary.feed.ui.feed.e.FeedViewHolderFactory;

import java.util.List;

public class FeedsAdapter extends SwipeAdapter {

    /**
     * Passed to the factory for every holder created; set it before the first holder is created.
     */
    private FeedsPresenter feedsPresenter;

    public FeedsAdapter(List<FeedPresenter> data) {
        super(data);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Unbinds so a presenter does not keep an off-screen holder as its view.
        if (holder instanceof FeedViewHolder) {
            ((FeedViewHolder) holder).setPresenter(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedPresenter item) {
        //noinspection unchecked
        ((FeedViewHolder) helper).setPresenter(item);
    }

    public void setFeedsPresenter(FeedsPresenter feedsPresenter) {
        this.feedsPresenter = feedsPresenter;
    }

    /**
     * Appends after the current items and redraws every row.
     */
    public void addData(List<FeedPresenter> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, ahead of existing items, then redraws every row.
     */
    public void addDataToFront(List<FeedPresenter> data) {
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so this cannot empty the adapter. Otherwise the old list is
     * cleared and the given list object becomes the backing list itself.
     */
    public void setData(List<FeedPresenter> data) {
        if (data != null && data.size() > 0) {
            if (mData != data) {
                mData.clear();
            }
            mData = data;
            notifyDataSetChanged();
        }
    }

    // Feed view types are the feed type ordinal offset by 4096
    @Override
    public int getItemViewType(int position) {
        // Only 0 is handled as a feed row; any other value from the base adapter passes through
        // unchanged.
        int index = super.getItemViewType(position);
        if (index == 0) {
            // Header rows come before the data, so with one header, position 3 reads mData.get(2).
            // An item of FeedType ordinal 2 then gets view type 4098.
            return 4096 + mData.get(position - getHeaderLayoutCount()).getFeed().getFeedType().ordinal();
        } else {
            return index;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Undoes the offset from getItemViewType: 4098 becomes ordinal 2, and FeedType.values()[2]
        // supplies both the layout resource and the type passed to the factory.
        viewType = viewType - 4096;
        return (BaseViewHolder) FeedViewHolderFactory
                .create(feedsPresenter, getItemView(FeedType.values()[viewType].getFeedLayoutResId(), parent), FeedType.values()[viewType]);
    }
}
