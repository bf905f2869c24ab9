/*
 * Provides the loader behind the power details feed and sends the total amount of each non-null
 * result to the view; destroy resets the loader.
 */
package com.raltatro.tielement.ui.details.power;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

import com.raltatro.tielement.feed2.PowerDetailsFeedLoader;

/**
 * 页面： 算力明细
 */
public class PowerDetailsPresenter2 extends BaseFeedPresenter<PowerDetailsView> 
    implements PowerDetailsMarker {

    private PowerDetailsFeedLoader model = new PowerDetailsFeedLoader();

    @Override
    protected FeedDataSource createDataSource() {
        model.setLoadListener((page, obj) -> {
            // A null result leaves the displayed total unchanged.
            if(obj != null) getView().setPowerTotal(obj.getTotalAmount());
        });
        return model;
    }

    @Override
    public void destroy() {
        model.reset();
    }
}
