/*
 * RecyclerView holder that acts as the view side of one feed item, holding both its own item
 * presenter and the presenter of the whole feed list. Clicks on the item view go to the item
 * presenter, which must be set before the first click.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public class BaseFeedViewHolder<P extends FeedPresenter> extends BaseViewHolder
        implements FeedView<P> {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private FeedsPresenter mFeedsPresenter;

    protected BaseFeedViewHolder(View view) {
        super(view);
        view.setOnClickListener(v -> mPresenter.onClick(v));
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public FeedsPresenter getFeedsPresenter() {
        return mFeedsPresenter;
    }

    @Override
    public FeedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setFeedsPresenter(FeedsPresenter presenter) {
        // 设置feeds页面的presenter
        mFeedsPresenter = presenter;
    }

    @Override
    public void setPresenter(P p) {
        // 将新的presenter加入
        P presenter = this.mPresenter;
        // Mirrors BaseFeedPresenter.attachView. Nulling mPresenter before detaching the old
        // presenter, and checking getView() != this before attaching, stop the two setters from
        // calling each other forever.
        this.mPresenter = null;

        if (presenter != null && presenter.getView() != null) {
            presenter.attachView(null);
        }

        this.mPresenter = p;
        if (p != null && p.getView() != this) {
            p.attachView(this);
        }
    }
}
