/*
 * Feeds the dividend record screen from one loader. The presenter returns that loader as its data
 * source and resets it on destroy.
 */
package com.raltatro.tielement.ui.machine.record;

import androidx.fragment.app.FragmentManager;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

import com.raltatro.tielement.feed2.DividendRecordFeedLoader;

public class DividendRecordPresenter2 extends BaseFeedPresenter<DividendRecordView> implements DividendRecordMarker {
    /**
     * One loader per presenter; createDataSource returns this same instance every time.
     */
    private DividendRecordFeedLoader model = new DividendRecordFeedLoader();

    @Override
    public void addFeedFragment(int containerId, String fragmentTag, FragmentManager fm) {
        super.addFeedFragment(containerId, fragmentTag, fm);
        // Called after super, once the feed fragment exists, so that only the first page is ever
        // loaded.
        getFeedFragment().setLoadMoreEnable(false);
    }

    @Override
    protected FeedDataSource createDataSource() {
        return model;
    }

    @Override
    public void destroy() {
        // Clears the loader's state when the presenter is torn down.
        model.reset();
    }
}
