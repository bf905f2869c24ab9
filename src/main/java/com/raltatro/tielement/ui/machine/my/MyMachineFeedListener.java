/*
 * Listens to load events from the "my machine" feed. It copies the size of each refreshed page onto
 * the red dot of tab 1 in the presenter's tab fragment. Only the five-argument refresh callback
 * does anything; every start and load-more callback is empty.
 */
package com.raltatro.tielement.ui.machine.my;

import app.feed.data.FeedDataSource;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedListPresenter;

import java.util.List;

class MyMachineFeedListener implements FeedListPresenter.FeedLoadListener {
    final MyMachinePresenter2 presenter;

    MyMachineFeedListener(MyMachinePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshStart(FeedListPresenter feedPresenter) {

    }

    @Override
    public void onRefreshFinished(FeedListPresenter feedPresenter, List<BaseFeedBean> feeds, FeedDataSource.UpdateMode updateMode, Throwable error) {

    }

    @Override
    public void onRefreshFinished(FeedListPresenter feedPresenter, List<BaseFeedBean> feeds, Object data, FeedDataSource.UpdateMode updateMode, Throwable error) {
        // A null feed list counts as zero, so the call never fails on it; a page of 3 items sets
        // the dot count to 3.
        int size = feeds != null ? feeds.size() : 0;
        presenter.getTabFragment().setTabRedDot(1, size);
    }

    @Override
    public void onLoadMoreStart(FeedListPresenter feedPresenter) {

    }

    @Override
    public void onLoadMoreFinished(FeedListPresenter feedPresenter, List<BaseFeedBean> feeds, FeedDataSource.UpdateMode updateMode, Throwable error) {

    }

    @Override
    public void onLoadMoreFinished(FeedListPresenter feedPresenter, List<BaseFeedBean> feeds, Object data, FeedDataSource.UpdateMode updateMode, Throwable error) {

    }
}
