/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in source,
 * stores six of them in the activity's fields, and gives all seven, including the logout button, a
 * DebouncingOnClickListener that calls onViewClicked. Each view is also kept in a private field so
 * unbind can detach its listener later. unbind must be called once: it clears the activity fields,
 * removes every listener and drops the held views, and a second call throws. The activity fields
 * are null before the constructor runs and again after unbind.
 */
package com.raltatro.tielement.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.SettingView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Held only for unbind, which must reach the view after the matching activity field has already
   * been set to null.
   */
  private View viewSafetyPwd;

  private View viewClearCache;

  private View viewMessagePull;

  private View viewUserProtocol;

  private View viewPrivacyPolicy;

  private View viewAccountCancellation;

  /**
   * The logout button has no activity field, so this is the only reference kept to it.
   */
  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.setting_safety_pwd, "field 'mSettingSafetyPwd' and method 'onViewClicked'");
    // castView checks that the view really is a SettingView before assigning it.
    target.mSettingSafetyPwd = Utils.castView(view, R.id.setting_safety_pwd, "field 'mSettingSafetyPwd'", SettingView.class);
    viewSafetyPwd = view;
    // Every row shares onViewClicked, which tells the rows apart by the id of p0; the debouncing
    // base drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'mSettingClearCache' and method 'onViewClicked'");
    target.mSettingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'mSettingClearCache'", SettingView.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message_pull, "field 'mSettingMessagePull' and method 'onViewClicked'");
    target.mSettingMessagePull = Utils.castView(view, R.id.setting_message_pull, "field 'mSettingMessagePull'", SettingView.class);
    viewMessagePull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_protocol, "field 'mSettingUserProtocol' and method 'onViewClicked'");
    target.mSettingUserProtocol = Utils.castView(view, R.id.setting_user_protocol, "field 'mSettingUserProtocol'", SettingView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy' and method 'onViewClicked'");
    target.mSettingPrivacyPolicy = Utils.castView(view, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy'", SettingView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_cancellation, "field 'mSettingAccountCancellation' and method 'onViewClicked'");
    target.mSettingAccountCancellation = Utils.castView(view, R.id.setting_account_cancellation, "field 'mSettingAccountCancellation'", SettingView.class);
    viewAccountCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.mSettingSafetyPwd = null;
    target.mSettingClearCache = null;
    target.mSettingMessagePull = null;
    target.mSettingUserProtocol = null;
    target.mSettingPrivacyPolicy = null;
    target.mSettingAccountCancellation = null;

    // Listeners are removed through the held views because the activity fields were cleared just
    // before.
    viewSafetyPwd.setOnClickListener(null);
    viewSafetyPwd = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewMessagePull.setOnClickListener(null);
    viewMessagePull = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewAccountCancellation.setOnClickListener(null);
    viewAccountCancellation = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
