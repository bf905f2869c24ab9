/*
 * Defines the view and presenter pair for one power record row in a feed list. The view shows a
 * time, a reason and a reward, and the presenter declares no actions of its own.
 */
package com.raltatro.tielement.feed.ui.details.power;

import com.belratro.baselibrary.feed.ui.feed.b_2;
import com.belratro.baselibrary.feed.ui.feed.c_2;

public interface PowerDetailsFeedContract {
    interface View extends c_2<Presenter> {
        void setTime(String time);

        void setReasonMsg(String msg);

        void setReward(String reward);
    }

    interface Presenter extends b_2 {
    }
}
