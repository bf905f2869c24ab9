/*
 * Binds a list row to a FeedPresenter and forwards taps on the whole row to it. setPresenter keeps
 * the link two-way: the holder points at the presenter and the presenter's view points back at the
 * holder. It also keeps a reference to the list-level FeedsPresenter for use by subclasses and
 * presenters.
 */
package com.belratro.baselibrary.feed.ui.feed;

import android.content.Context;
import android.view.View;

import b.n.a.b.BasePresenter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belratro.baselibrary.feed.ui.feeds.FeedsPresenter;

public class BaseFeedViewHolder<P extends FeedPresenter> extends BaseViewHolder implements FeedViewHolder<P> {

    /**
     * Uses the runtime subclass's simple name, not BaseFeedViewHolder.
     */
    protected final String    TAG = getClass().getSimpleName();
    protected       P         mPresenter;
    private         FeedsPresenter mFeedsPresenter;

    protected BaseFeedViewHolder(View view) {
        super(view);

        // The lambda reads mPresenter at click time, so taps go to whichever presenter is bound
        // then.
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
    public void setFeedsPresenter(FeedsPresenter feedsPresenter) {
        mFeedsPresenter = feedsPresenter;
    }

    /**
     * mPresenter is cleared before the old presenter detaches, so getPresenter returns null while
     * attachView(null) runs. Passing null only unbinds.
     */
    @Override
    public void setPresenter(P presenter) {
        BasePresenter detPresenter = this.mPresenter;
        this.mPresenter = null;
        // Detaches only when the old presenter still points at this holder. For example, if that
        // presenter was already rebound to holder B, unbinding holder A leaves B attached.
        if (detPresenter != null && detPresenter.getView() == this) {
            //noinspection unchecked
            detPresenter.attachView(null);
        }
        this.mPresenter = presenter;
        if (this.mPresenter != null) {
            // Skips attachView when the presenter is already attached to this holder.
            if (this.mPresenter.getView() != this) {
                //noinspection unchecked
                ((BasePresenter) presenter).attachView(this);
            }
        }
    }
}
