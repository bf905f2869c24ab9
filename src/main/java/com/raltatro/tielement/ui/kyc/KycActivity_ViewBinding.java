/*
 * Assigns KycActivity's state text, button and state icon from the layout ids tv_state, btn_sure
 * and iv_state, and sets them to null on unbind.
 */
package com.raltatro.tielement.ui.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class KycActivity_ViewBinding implements Unbinder {
  private KycActivity target;

  @UiThread
  public KycActivity_ViewBinding(KycActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view's class does not match, so the layout
    // must contain all three views.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KycActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvState = null;
    target.mBtnSure = null;
    target.mIvState = null;
  }
}
