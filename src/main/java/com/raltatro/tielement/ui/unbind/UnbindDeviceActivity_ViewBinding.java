/*
 * Finds the four views by id in the given source view and stores them in the activity's fields.
 * Each view must exist and have the expected type. unbind nulls the fields again and may run only
 * once per binding.
 */
package com.raltatro.tielement.ui.unbind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;

public class UnbindDeviceActivity_ViewBinding implements Unbinder {
  private UnbindDeviceActivity target;

  @UiThread
  public UnbindDeviceActivity_ViewBinding(UnbindDeviceActivity target, View source) {
    this.target = target;

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", ClearEditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindDeviceActivity target = this.target;
    // The first call clears target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mBtnGetCode = null;
    target.mBtnSure = null;
  }
}
