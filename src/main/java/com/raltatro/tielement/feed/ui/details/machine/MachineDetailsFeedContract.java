/*
 * Defines the view and presenter pair for one machine row in a feed list. The presenter pushes
 * already formatted strings into the view, and the view hands user actions back through exchange.
 */
package com.raltatro.tielement.feed.ui.details.machine;

import com.belratro.baselibrary.feed.ui.feed.b_2;
import com.belratro.baselibrary.feed.ui.feed.c_2;

public interface MachineDetailsFeedContract {
    interface View extends c_2<Presenter> {
        void setMachineIcon(String url);

        void setMachineName(String title);

        void setTiTotal(String total);

        void setBaseSpeed(String speedEfficiency);

        /**
         * Takes both counts as text; the view decides how to combine them.
         */
        void setMachineNum(String num, String parallelNum);

        void setExpendNum(String expendNum);

        void setValidity(String validity);

        void setValidityDate(String date);

        /**
         * Gives the presenter the row's root view.
         */
        android.view.View getRootView();

        void showNewNoob(boolean show);

        void showRightView(boolean show);

        void setHasRewardAmount(String rewardAmount);
    }

    interface Presenter extends b_2 {
        void exchange();
    }
}
