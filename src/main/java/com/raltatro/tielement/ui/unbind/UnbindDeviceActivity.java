/*
 * Screen for unbinding a device with a phone number and an SMS code. Its view fields are filled
 * from the layout by UnbindDeviceActivity_ViewBinding. Clicks on the two buttons are throttled and
 * passed to UnbindPresenter, which reads the inputs back through the UnbindView getters. The
 * activity also lends its code button to the presenter's countdown and stops that countdown when
 * destroyed.
 */
package com.raltatro.tielement.ui.unbind;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.util.ViewUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/unbindDevice")
public class UnbindDeviceActivity extends BaseMvpActivity<UnbindPresenter> implements UnbindView {

    /**
     * These package-private fields are not assigned in this class;
     * UnbindDeviceActivity_ViewBinding sets and clears them.
     */
    TextView mEtPhoneNumber;

    ClearEditText mEtVerificationCode;

    Button mBtnGetCode;

    Button mBtnSure;

    @Override
    public TextView getCodeButton() {
        return mBtnGetCode;
    }

    @Override
    public String getVerificationCode() {
        // The code is trimmed but the phone number is not, so a code of only spaces counts as
        // empty during validation.
        return mEtVerificationCode.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    protected void setupToolbar(ToolbarManager mToolbarManager) {
        ToolbarManager.ToolbarBuilder toolbarBuilder = mToolbarManager.getBuilder();
        toolbarBuilder.setTitleRes(R.string.toolbar_title_unbind);
        toolbarBuilder.setShadowVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_device;
    }

    @Override
    @NonNull
    public UnbindPresenter createPresenter() {
        return new UnbindPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // throttleFirst passes the first click and then drops clicks for 1500 ms, so a quick
        // double tap triggers only one send or one unbind.
        RxView.clicks(mBtnGetCode).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(event -> presenter.sendVerificationCode());
        RxView.clicks(mBtnSure).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(event -> presenter.unbindDevice());
        ViewUtils.setNumericInputType(mEtVerificationCode);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the timer stops changing the button and pending account
        // requests are cancelled while the presenter is still attached.
        presenter.cancelCountdown();
        super.onDestroy();
    }
}
