/*
 * Lets PasswordPresenter read the trimmed form fields, reach the code button for the countdown,
 * and close the screen.
 */
package com.raltatro.tielement.ui.setting.pwd;

import android.widget.TextView;

import app.base.MvpView;

public interface PasswordView extends MvpView {

    String getVerificationCode();

    String getConfirmPassword();

    String getPassword();

    TextView getCodeView();

    void finish();
}
