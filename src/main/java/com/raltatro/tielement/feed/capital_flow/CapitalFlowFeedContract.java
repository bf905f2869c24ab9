/*
 * Defines the view and presenter pair for one wallet money-flow row. The view takes three
 * ready-made strings for the title, amount and time, and the presenter adds nothing beyond
 * FeedPresenter.
 */
package com.raltatro.tielement.feed.capital_flow;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface CapitalFlowFeedContract {

    interface View extends FeedView<Presenter> {

        void setTitle(String text);

        void setMoney(String text);

        void setTime(String text);

    }

    interface Presenter extends FeedPresenter {

    }
}
