/*
 * Declares the contract for one help bonus record row: the presenter pushes four ready-made
 * strings into the view, and the view only displays them.
 */
package com.raltatro.tielement.feed.details.machine.help;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface HelpBonusRecordFeedContract {
    interface View extends FeedView<Presenter> {
        void setHeader(String header);
        void setNickName(String nickName);
        void setType(String type);
        void setMoney(String money);
    }

    interface Presenter extends FeedPresenter{
    }
}
