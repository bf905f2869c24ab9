/*
 * View contract through which LoginPresenter reads both inputs, drives the code button, reaches
 * the activity and closes it on success.
 */
package com.raltatro.tielement.ui.login;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.MvpView;

interface LoginView extends MvpView {
    void closeActivity();

    String getPhoneNumber();

    String getVerifyCode();

    TextView getCodeButton();

    FragmentActivity getActivity();
}
