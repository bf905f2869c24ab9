/*
 * Callbacks SignPresenter uses to fill the reward grid, report a sign-in, set the reminder toggle
 * and close the dialog; SignActivity implements them.
 */
package com.raltatro.tielement.ui.sign;

import app.base.MvpView;

import com.raltatro.tielement.bean.SignConfigBean;

import java.util.List;

public interface SignView extends MvpView {

    void showSignConfig(List<SignConfigBean.SignConfigItemBean> data);

    void onSignResult(boolean success, int power, int signDays, String message, Throwable error);

    void setSignRemindState(boolean showToastTip, boolean pushEnabled);

    void finish();
}
