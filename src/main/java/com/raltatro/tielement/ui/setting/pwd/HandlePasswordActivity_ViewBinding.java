/*
 * Looks up each view of the password screen by id in the given root and stores it in the
 * activity's package-private fields. unbind clears those fields again. findRequiredViewAsType
 * fails at bind time if an id is missing or the view has another type, and it names the quoted
 * field in the message. unbind may run only once, because a second call finds target already
 * cleared and throws.
 */
package com.raltatro.tielement.ui.setting.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;

public class HandlePasswordActivity_ViewBinding implements Unbinder {
  private HandlePasswordActivity target;

  @UiThread
  public HandlePasswordActivity_ViewBinding(HandlePasswordActivity target, View source) {
    this.target = target;

    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", ClearEditText.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", ClearEditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandlePasswordActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets go of the views, so the activity no longer holds them after unbind.
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mBtnGetCode = null;
    target.mBtnSure = null;
  }
}
