/*
 * Base presenter for a single feed item: it keeps the item and a two-way link to its view, and
 * forwards events from the app's event bus to subclasses on the main thread. onAttach registers
 * with the bus and detachView unregisters, so the two must be called in pairs. Lifecycle, click
 * and scroll hooks do nothing here; subclasses override the ones they need.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;
import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFeedPresenter<V extends FeedView> implements FeedPresenter<V> {
    protected final String TAG = getClass().getSimpleName();
    protected BaseFeedBean mBean;
    protected V mView;

    protected BaseFeedPresenter(BaseFeedBean bean) {
        mBean = bean;
    }

    @Override
    public void activate() {
    }

    @Override
    public void attachView(V v) {
        // 将新的View加入
        V view = mView;
        // Clearing mView first means the old view's setPresenter(null) sees getView() == null.
        // That stops it from calling back into attachView and recursing.
        mView = null;

        if (view != null && view.getPresenter() != null) {
            view.setPresenter(null);
        }
        mView = v;
        if (v != null && v.getPresenter() != this) {
            v.setPresenter(this);
        }
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void destroy() {
    }


    @Override
    public void detachView() {
        EventBusHelper.unregister(this);
    }

    /**
     * Only valid while a view is attached; with mView null this throws NullPointerException.
     */
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public BaseFeedBean getFeed() {
        return mBean;
    }

    @Override
    public V getView() {
        return mView;
    }

    protected void handleReceiveEvent(Event event) {
    }

    @Override
    public void onAttach(boolean attached) {
        EventBusHelper.register(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
        handleReceiveEvent(event);
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onScrollStart() {
    }
}
