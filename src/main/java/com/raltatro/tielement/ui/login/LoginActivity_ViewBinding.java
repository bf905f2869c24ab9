/*
 * Wires LoginActivity to its layout. The two edit texts and two buttons are looked up by id, and
 * the unbind, user_protocol and privacy_policy text views are each stored in a field and given a
 * click listener that calls onViewClicked. The clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind reverses all of this and may run only once.
 */
package com.raltatro.tielement.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the other two view fields below
   * serve the same purpose.
   */
  private View unbindView;

  private View userProtocolView;

  private View privacyPolicyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", ClearEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", ClearEditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    View view;
    // findRequiredView and castView are called separately here because the same view is both
    // stored in a field and given a listener; the description string names both uses, so a missing
    // id reports them together.
    view = Utils.findRequiredView(source, R.id.unbind, "field 'mUnbind' and method 'onViewClicked'");
    target.mUnbind = Utils.castView(view, R.id.unbind, "field 'mUnbind'", TextView.class);
    unbindView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol' and method 'onViewClicked'");
    target.mUserProtocol = Utils.castView(view, R.id.user_protocol, "field 'mUserProtocol'", TextView.class);
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'onViewClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mBtnGetCode = null;
    target.mBtnLogin = null;
    target.mUnbind = null;
    target.mUserProtocol = null;
    target.mPrivacyPolicy = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep the
    // anonymous listeners, which still hold the old target.
    unbindView.setOnClickListener(null);
    unbindView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
