/*
 * Butter Knife binder that finds the name field and the confirm button in the activity's layout
 * and assigns them to its fields, then sets them back to null on unbind. Each lookup is required,
 * so a missing R.id.et_name or R.id.btn_sure, or a view of another type, throws during binding.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class WithdrawWithNameActivity_ViewBinding implements Unbinder {
  private WithdrawWithNameActivity target;

  @UiThread
  public WithdrawWithNameActivity_ViewBinding(WithdrawWithNameActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWithNameActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnSure = null;
  }
}
