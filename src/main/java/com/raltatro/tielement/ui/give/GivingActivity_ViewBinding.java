/*
 * Binds the five GivingActivity view fields to layout views by id; each id must exist in
 * activity_giving, or binding fails. No click listeners are set here, because the activity wires
 * the confirm button itself. unbind clears the fields and throws if it is called a second time.
 */
package com.raltatro.tielement.ui.give;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;

public class GivingActivity_ViewBinding implements Unbinder {
  private GivingActivity target;

  @UiThread
  public GivingActivity_ViewBinding(GivingActivity target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", ClearEditText.class);
    target.mTvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_available_num, "field 'mTvAvailableNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvAvailableNum = null;
    target.mTvContent = null;
    target.mBtnSure = null;
    target.mEtNumber = null;
  }
}
