/*
 * Phone-number and SMS-code login screen that serves as the view for LoginPresenter. The get-code
 * and login buttons forward to the presenter, which reads the inputs back through getPhoneNumber
 * and getVerifyCode and drives the code button through getCodeButton. Three text links open either
 * the device-unbind screen or one of two web pages. The presenter calls closeActivity on success,
 * and it also makes the redirects to the invitation or wechat screens.
 */
package com.raltatro.tielement.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.FlagHolder;
import com.raltatro.tielement.util.ViewUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    /**
     * These fields are set only by LoginActivity_ViewBinding; onCreate uses them right after
     * super.onCreate, so binding must have happened by then.
     */
    ClearEditText mEtPhoneNumber, mEtVerifyCode;
    Button mBtnGetCode, mBtnLogin;
    TextView mUnbind, mUserProtocol, mPrivacyPolicy;


    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        toolbarManager
                .getBuilder()
                .setShadowVisible(false);
    }

    @Override
    protected int getContentBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each button's final lambda only hands off to the presenter; validation happens there,
        // not here.
        RxView.clicks(mBtnGetCode).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(event -> presenter.sendVerifyCode());
        RxView.clicks(mBtnLogin).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(event -> presenter.login());

        ViewUtils.setNumericInputType(mEtVerifyCode);
    }

    @Override
    public String getPhoneNumber() {
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FlagHolder's enabled flag is cleared whenever this screen is destroyed, whatever the
        // login outcome.
        FlagHolder.getInstance().setEnabled(false);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public TextView getCodeButton() {
        return mBtnGetCode;
    }

    public void onViewClicked(View view) {
        String url = null;
        // The unbind link routes and returns at once. The two policy links pick a URL and share
        // the openWebUrl call below. Any other id returns, so openWebUrl never receives the
        // initial null.
        switch (view.getId()) {
            case R.id.unbind:
                AppRouter.openUnbindDevice();
                return;
            case R.id.user_protocol:
                url = "https://app.example/help/user-protocol";
                break;
            case R.id.privacy_policy:
                url = "https://app.example/help/privacy-policy";
                break;
            default:
                return;
        }
        AppRouter.openWebUrl(url);
    }
}
