/*
 * View contract the presenter uses to show the bonus total as text.
 */
package com.raltatro.tielement.ui.details.help;

import app.base.MvpView;

public interface HelpBonusRecordView extends MvpView {

    void setMoney(String money);

}
