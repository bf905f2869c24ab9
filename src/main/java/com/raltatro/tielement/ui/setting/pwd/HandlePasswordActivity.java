/*
 * Screen where the signed-in user sets or changes a six-digit safe password, confirmed with an SMS
 * code. The activity holds the views and exposes their trimmed text through the PasswordView
 * getters. PasswordPresenter reads those values back, validates them, runs the code countdown on
 * the get-code button and submits the change. The toolbar title depends on whether the stored user
 * info already has an exchange password. bindListeners reads every view field, so those fields
 * must already be bound when it runs after super.onCreate.
 */
package com.raltatro.tielement.ui.setting.pwd;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.util.ViewUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 修改/设置安全密码
 */
@Route(path = "/app/settingPwd")
public class HandlePasswordActivity extends BaseMvpActivity<PasswordPresenter> implements PasswordView {

    /**
     * These view fields are filled by HandlePasswordActivity_ViewBinding and set back to null by
     * its unbind.
     */
    ClearEditText mEtPassword;
    ClearEditText mEtConfirmPassword;
    TextView mTvPhoneNumber;
    ClearEditText mEtVerificationCode;
    Button mBtnGetCode;
    Button mBtnSure;

    @NonNull @Override public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override protected void setupToolbar(ToolbarManager toolbar) {
        // The title shows reset when the user already has an exchange password, and first-time
        // setup otherwise.
        boolean hasExchangePwd = UserSession.getInstance().getUserInfo().isHasExchangePwd();
        ToolbarManager.ToolbarBuilder builder = toolbar.getBuilder();
        builder.setTitleRes(hasExchangePwd ? R.string.toolbar_title_reset_safe_pwd : R.string.toolbar_title_setting_safe_pwd);
        builder.setShadowVisible(false);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate because it uses the bound view fields and the presenter.
        bindListeners();
    }

    private void bindListeners() {
        // Clicks are throttled to one per 1.5 seconds
        RxView.clicks(mBtnGetCode).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(v -> presenter.sendVerificationCode());
        // Submitting first goes through the presenter's validation, and throttleFirst drops
        // repeated taps within 1.5 seconds.
        RxView.clicks(mBtnSure).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(v -> presenter.submitPassword());
        // Shows the mobile number from the stored user info; this field is for display only and is
        // never read back.
        mTvPhoneNumber.setText(UserSession.getInstance().getUserInfo().getMobilePhone());
        ViewUtils.setNumericInputType(mEtVerificationCode);
    }

    /**
     * The getters trim whitespace, so input made only of spaces reads as empty and fails
     * validation.
     */
    @Override public String getVerificationCode() {
        return mEtVerificationCode.getText().toString().trim();
    }

    @Override public String getConfirmPassword() {
        return mEtConfirmPassword.getText().toString().trim();
    }

    @Override public String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    /**
     * Returns the get-code button as a TextView so the presenter's countdown timer can rewrite its
     * text and background.
     */
    @Override public TextView getCodeView() {
        return mBtnGetCode;
    }
}
