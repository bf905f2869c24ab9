/*
 * Builds the view for a feed item by reflection from a feed type's view class, calling its public
 * constructor that takes an item View, then links it to the list presenter.
 */
package com.qualerix.baselibrary.feed.ui.feed.factory;

import android.view.View;

import java.lang.reflect.Constructor;

import app.feed.type.FeedType2;

import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public class FeedViewFactory {
    public static FeedView createFeedView(FeedsPresenter presenter, View view, FeedType2 feedType) {
        FeedView feedView = null;
        try {
            Constructor ctor = feedType.getFeedViewClass().getConstructor(View.class);
            feedView = (FeedView) ctor.newInstance(view);
            feedView.setFeedsPresenter(presenter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feedView;
    }
}
