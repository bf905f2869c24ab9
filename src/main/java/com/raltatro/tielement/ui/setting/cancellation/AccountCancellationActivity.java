/*
 * Runs the account cancellation screen. It shows the phone number and a code field, and its
 * get-code and confirm buttons call AccountCancellationPresenter, which reads the inputs back
 * through the view getters. When the presenter reports success, the activity sets RESULT_OK and
 * finishes, so a caller that started it for a result sees the success. Leaving the screen stops
 * the code countdown.
 */
package com.raltatro.tielement.ui.setting.cancellation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.util.ViewUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/accountUnbind")
public class AccountCancellationActivity extends BaseMvpActivity<AccountCancellationPresenter>
    implements AccountCancellationView {
  TextView mEtPhoneNumber;
  ClearEditText mEtVerificationCode;
  Button mBtnGetCode;
  Button mBtnSure;

  @Override public void onCancelSucceeded() {
    // RESULT_OK is set before finish so that it reaches the starting activity.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override public TextView getCodeButton() {
    return mBtnGetCode;
  }

  @Override public String getVerificationCode() {
    // Trimmed, so a field holding only spaces counts as empty during validation.
    return mEtVerificationCode.getText().toString().trim();
  }

  @Override public String getPhoneNumber() {
    // Not trimmed, unlike the verification code.
    return mEtPhoneNumber.getText().toString();
  }

  @Override protected void setupToolbar(ToolbarManager toolbarManager) {
    ToolbarManager.ToolbarBuilder toolbarBuilder = toolbarManager.getBuilder();
    toolbarBuilder.setTitleRes(R.string.toolbar_title_account_unbind);
    toolbarBuilder.setShadowVisible(false);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_account_unbind;
  }

  @NonNull @Override public AccountCancellationPresenter createPresenter() {
    return new AccountCancellationPresenter();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // clicks are throttled to one per 1.5 seconds
    RxView.clicks(mBtnGetCode)
        .throttleFirst(1500L, TimeUnit.MILLISECONDS)
        .subscribe(unit -> presenter.sendVerificationCode());
    // The confirm button is wired the same way as the get-code button, but leads to
    // confirmCancellation.
    RxView.clicks(mBtnSure)
        .throttleFirst(1500L, TimeUnit.MILLISECONDS)
        .subscribe(unit -> presenter.confirmCancellation());
    // Limits the code field to numeric input.
    ViewUtils.setNumericInputType(mEtVerificationCode);
  }

  @Override protected void onDestroy() {
    // Stopping the countdown before super.onDestroy ends the timer and the pending requests while
    // the screen still exists.
    presenter.stopCountdown();
    super.onDestroy();
  }
}
