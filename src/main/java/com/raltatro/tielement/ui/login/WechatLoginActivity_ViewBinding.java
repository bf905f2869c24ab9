/*
 * Assigns WechatLoginActivity's bind button from the btn_bind_wechat id and clears it on unbind.
 */
package com.raltatro.tielement.ui.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
  private WechatLoginActivity target;

  @UiThread
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks btn_bind_wechat or if that view is not a Button.
    target.mBtnBindWechat = Utils.findRequiredViewAsType(source, R.id.btn_bind_wechat, "field 'mBtnBindWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatLoginActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBindWechat = null;
  }
}
