/*
 * Contract for the view of one feed item, giving its Context and holding both its own presenter
 * and the presenter of the surrounding feed list.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;

import app.base.MvpView;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public interface FeedView<P extends FeedPresenter> extends MvpView {
    public abstract Context getContext();

    public abstract FeedsPresenter getFeedsPresenter();

    public abstract FeedPresenter getPresenter();

    public abstract void setFeedsPresenter(FeedsPresenter presenter);

    public abstract void setPresenter(P p);
}
