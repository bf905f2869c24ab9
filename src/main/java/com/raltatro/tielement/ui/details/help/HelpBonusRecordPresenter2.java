/*
 * Supplies the feed data source for the help bonus screen and forwards each loaded bonus total to
 * the view; destroy resets the loader.
 */
package com.raltatro.tielement.ui.details.help;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

import com.raltatro.tielement.feed2.HelpBonusRecordFeedLoader;
import com.raltatro.tielement.ui.details.power.PowerDetailsMarker;

/**
 * PowerDetailsMarker declares no methods, so implementing it adds no behaviour.
 */
public class HelpBonusRecordPresenter2 extends BaseFeedPresenter<HelpBonusRecordView> 
    implements PowerDetailsMarker{

    private HelpBonusRecordFeedLoader model = new HelpBonusRecordFeedLoader();

    @Override
    protected FeedDataSource createDataSource() {
        model.setLoadListener((page, obj) -> {
            // A null result is skipped, so the money text keeps its previous value.
            if (obj != null) mView.setMoney(obj.getBonusTotal());
        });
        return model;
    }

    @Override
    public void destroy() {
        model.reset();
    }
}
