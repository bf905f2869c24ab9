/*
 * Wires WalletActivity's view fields to the views in a given root view, and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong class throws at bind
 * time.
 */
package com.raltatro.tielement.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when R.id.tv_money is missing or
    // is not a TextView.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields on a dead target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so unbind can never run twice on the
    // same instance.
    this.target = null;

    target.mTvMoney = null;
    target.mContainer = null;
    target.mBtnWithdraw = null;
  }
}
