/*
 * Defines how a dividend-machine detail item's view and presenter talk to each other. The
 * presenter pushes values into the View, which has three display modes (exchange, dividending and
 * overdue), a setter for each text and a hook that fills a dialog body. The View sends the two
 * user actions, exchange and the help bonus record, back through the Presenter.
 */
package com.raltatro.tielement.feed.details.machine.dividend;

import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface DividendMachineDetailsFeedContract {

    interface View extends FeedView<Presenter> {
        void showExchange();
        void showOverdue();
        void showDividending();
        void showDividendingInfo(boolean isShow);
        void showHelpBonusRecord(boolean isShow);
        void setMachineIcon(String icon);
        void setMachineName(String machineName);
        void setDividendingDividendTotal(String dividend);
        void setDividendingValidityDate(String validityDate);
        void setDividendingSettlementDate(String settlementDate);
        void setOverdueDividendTotal(String dividend);
        void setOverdueValidityDate(String validityDate);
        void setMachineNum(String num,String tbNum);
        void setExpendNum(String num);
        void setDividendTotal(String dividendTotal, String tbNum);
        void setValidity(String validity);
        void setBtnValues(boolean enabled,int resId);

        /**
         * The presenter calls this while a dialog's content layout is being built, so the view can
         * fill the inflated layout from the bean; machineId decides which optional parts show.
         */
        void setDialogCustomView(String machineId, android.view.View view, CheckBonusConditionBean bean);
    }

    interface Presenter extends FeedPresenter {
        /**
         * Starts the exchange flow for the item's machine.
         */
        void exchange();
        void helpBonusRecord();
    }
}
