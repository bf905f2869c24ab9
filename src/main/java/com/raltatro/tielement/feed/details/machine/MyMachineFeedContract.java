/*
 * Declares what a machine row can show and do. The presenter pushes formatted strings and
 * visibility flags through the View setters, and the view calls back exchange or machineNoob when
 * the user taps the matching control.
 */
package com.raltatro.tielement.feed.details.machine;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface MyMachineFeedContract {

    interface View extends FeedView<Presenter> {

        void setMachineIcon(String url);

        void setMachineName(String name);

        void setTiTotal(String number);

        void setMachineNum(String curr, String max);

        void setExpendNum(String number);

        void setValidity(String date);

        void setValidityDate(String date);

        void setBaseSpeed(String number);

        void setHasRewardAmount(String number);

        void showNewNoob(boolean show);

        void showRightView(boolean show);

    }

    interface Presenter extends FeedPresenter {

        void exchange();

        void machineNoob();
    }
}
