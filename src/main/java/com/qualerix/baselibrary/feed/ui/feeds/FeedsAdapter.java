package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.feed.type.FeedType2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feed.factory.FeedViewFactory;

import java.util.List;

/**
 * Adapter for feed items: every data row is a FeedPresenter, bound to a FeedView holder chosen by
 * the feed's type.
 */
public class FeedsAdapter extends SwipeAdapter {

    private FeedsPresenter presenter;

    public FeedsAdapter(List<FeedPresenter> data) {
        super(data);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the presenter from a recycled feed holder, so it no longer points at an item that
        // has scrolled away.
        if (holder instanceof FeedView) {
            ((FeedView) holder).setPresenter(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedPresenter item) {
        ((FeedView) helper).setPresenter(item);
    }

    /**
     * Sets the presenter handed to the feed views created by this adapter.
     * @param presenter feeds presenter
     */
    public void setPresenter(FeedsPresenter presenter) {
        // Stored for onCreateDefViewHolder; set it before the RecyclerView creates holders, or
        // they receive null.
        this.presenter = presenter;
    }

    /**
     * Appends items at the end.
     *
     * @param items items to append
     */
    public void appendItems(List<FeedPresenter> items) {
        // Redraws the whole list rather than notifying only the inserted range.
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Inserts items at the start.
     *
     * @param items items to insert
     */
    public void prependItems(List<FeedPresenter> items) {
        // Indices of all existing items shift by items.size(), so every row is redrawn.
        mData.addAll(0, items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items.
     *
     * @param items new items. Nothing changes if items is null or empty
     */
    public void replaceItems(List<FeedPresenter> items) {
        //Nothing changes if items is null or empty
        if (items == null || items.size() <= 0) {
            return;
        }
        // The old list is emptied before the adapter takes the caller's list as its own; later
        // edits through the adapter change that list.
        mData.clear();
        mData = items;
        notifyDataSetChanged();
    }

    /**
     * Base types other than 0 (header, footer, empty view) pass through; data rows map to
     * FeedType2 ordinal + 4096, e.g. ordinal 3 gives 4099.
     */
    @Override
    public int getItemViewType(int position) {
        //头部，尾部
        int itemType = super.getItemViewType(position);

        //Feed items are typed by their feed type, offset by 4096
        return itemType == 0 ? mData.get(position - getHeaderLayoutCount()).getFeed().getFeedType().ordinal() + 4096
                : itemType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Reverses the offset from getItemViewType: 4099 - 4096 = 3 picks FeedType2.values()[3].
        // Keep both offsets equal.
        int type = viewType - 4096;
        int layoutId = FeedType2.values()[type].getFeedLayoutResId();
        View view = getItemView(layoutId, parent);
        FeedType2 feedType = FeedType2.values()[type];
        // The factory must return a BaseViewHolder that is also a FeedView, since convert casts to
        // FeedView.
        return (BaseViewHolder) FeedViewFactory.createFeedView(presenter, view, feedType);
    }
}
