/*
 * Builds the presenter for a feed item by reflection, using the presenter class named by the
 * item's feed type and its public constructor that takes a BaseFeedBean.
 */
package com.qualerix.baselibrary.feed.ui.feed.factory;

import java.lang.reflect.Constructor;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

public class FeedPresenterFactory {

    public static FeedPresenter createPresenter(BaseFeedBean bean) {
        FeedPresenter presenter = null;
        try {
            Constructor ctor = bean.getFeedType().getFeedPresenterClass().getConstructor(BaseFeedBean.class);
            presenter = (FeedPresenter) ctor.newInstance(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return presenter;
    }
}
