/*
 * Declares the power details row contract: the presenter supplies formatted reward, time and
 * reason strings, and the view shows them.
 */
package com.raltatro.tielement.feed.details.power;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface PowerDetailsFeedContract {

    interface View extends FeedView<Presenter> {
        void setReward(String candy);

        void setTime(String time);

        void setReasonMsg(String reasonMsg);
    }

    interface Presenter extends FeedPresenter {
    }
}
