/*
 * Declares the dividend record row contract: the presenter sends an icon URL plus name, machine
 * count and reward strings, and the view displays them.
 */
package com.raltatro.tielement.feed.details.record;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface DividendRecordFeedContract {
    interface View extends FeedView<Presenter> {
        void setIcon(String url);

        void setName(String name);

        void setMachineNum(String machineNum);

        void setRewardNum(String rewardNum);
    }

    interface Presenter extends FeedPresenter {
    }
}
