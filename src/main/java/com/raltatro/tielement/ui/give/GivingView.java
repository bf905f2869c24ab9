/*
 * Lets GivingPresenter read the form inputs and push the balance, the amount hint and the rules
 * text back to the screen.
 */
package com.raltatro.tielement.ui.give;

import android.view.View;
import android.widget.TextView;

import app.base.MvpView;

interface GivingView extends MvpView {
    String getAddress();

    String getNumber();

    View getDecorView();

    void setAvailableNum(String num);

    void setNumberHint(String minAmount);

    TextView getContent();
}
