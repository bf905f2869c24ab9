/*
 * Contract for a presenter that drives one feed item: it exposes the item, receives attach, click
 * and scroll callbacks, and can be switched between active and inactive.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.view.View;

import app.base.MvpPresenter;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

public interface FeedPresenter<V extends FeedView> extends MvpPresenter<V> {

    public abstract void activate();

    public abstract void deactivate();

    public abstract BaseFeedBean getFeed();

    public abstract void onAttach(boolean param);

    public abstract void onClick(View param);

    public abstract void onScrollEnd();

    public abstract void onScrollStart();
}
