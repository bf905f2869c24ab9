/*
 * Turns refresh results of one feed list into a red-dot count on the machine page's tab strip.
 * MachinePresenter attaches it to the dividend list once that list's view exists. Only one
 * callback does any work, and it reads the tab fragment through the presenter it was given.
 */
package com.raltatro.tielement.ui.machine;

import app.feed.data.FeedDataSource;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedListPresenter;

import java.util.List;

class DividendFeedLoadListener implements FeedListPresenter.FeedLoadListener {

    /**
     * Gives access to the tab fragment whose red dot is updated. It is set once and never changes.
     */
    final MachinePresenter presenter;

    DividendFeedLoadListener(MachinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshStart(FeedListPresenter feedListPresenter) {

    }

    @Override
    public void onRefreshFinished(FeedListPresenter feedListPresenter, List<BaseFeedBean> list, FeedDataSource.UpdateMode updateMode, Throwable throwable) {

    }

    @Override
    public void onRefreshFinished(FeedListPresenter feedListPresenter, List<BaseFeedBean> list, Object o, FeedDataSource.UpdateMode updateMode, Throwable throwable) {
        // A null list counts as zero, so a failed refresh with no list clears the dot instead of
        // throwing. For example, a refresh returning three beans passes 3.
        final int COUNT = list != null ? list.size() : 0;
        // Only the refresh overload with the extra argument updates the dot; the other callbacks
        // do nothing.
        presenter.getTabFragment().setTabRedDot(1, COUNT);
    }

    @Override
    public void onLoadMoreStart(FeedListPresenter feedListPresenter) {

    }

    @Override
    public void onLoadMoreFinished(FeedListPresenter feedListPresenter, List<BaseFeedBean> list, FeedDataSource.UpdateMode updateMode, Throwable throwable) {

    }

    @Override
    public void onLoadMoreFinished(FeedListPresenter feedListPresenter, List<BaseFeedBean> list, Object o, FeedDataSource.UpdateMode updateMode, Throwable throwable) {

    }
}
