/*
 * Operations UnbindPresenter uses: read inputs, drive the code button, close the screen.
 */
package com.raltatro.tielement.ui.unbind;

import android.widget.TextView;

import app.base.MvpView;

interface UnbindView extends MvpView {

    TextView getCodeButton();

    String getVerificationCode();

    void finish();

    String getPhoneNumber();

}
