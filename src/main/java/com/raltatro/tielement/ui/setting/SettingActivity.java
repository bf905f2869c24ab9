/*
 * Runs the settings screen. The view binding fills the SettingView fields and sends every row's
 * click to onViewClicked, which either hands the action to SettingPresenter or opens a web page or
 * the system notification settings. onCreate fills in the cache size once and adds a push icon.
 * onResume refreshes the password label and the icon each time the screen comes back, so changes
 * made in other screens show up. The presenter reports back through showCacheSize and finish, and
 * results from activities started here are forwarded to it.
 */
package com.raltatro.tielement.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.util.CacheUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.lordara.push.PushHelper;
import app.base.activity.BaseMvpActivity;

@Route(path = "/app/setting")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingViewContract {
  SettingView mSettingSafetyPwd;
  SettingView mSettingClearCache;
  SettingView mSettingUserProtocol;
  SettingView mSettingPrivacyPolicy;
  SettingView mSettingAccountCancellation;
  SettingView mSettingMessagePull;
  /**
   * Created in code rather than taken from the layout, so it exists only after setupPushIcon runs
   * in onCreate; onResume depends on that order.
   */
  private ImageView pushIcon;

  @Override protected void setupToolbar(ToolbarManager toolbarManager) {
    ToolbarManager.ToolbarBuilder toolbarBuilder = toolbarManager.getBuilder();
    toolbarBuilder.setTitleRes(R.string.toolbar_title_setting);
    toolbarBuilder.setShadowVisible(false);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override @NonNull public SettingPresenter createPresenter() {
    return new SettingPresenter();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the presenter can close this screen when a screen it started reports success.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupPushIcon();
    // The total cache size is read only here; later changes arrive through showCacheSize.
    mSettingClearCache.setRightText(CacheUtils.getTotalCacheSize());
  }

  private void setupPushIcon() {
    pushIcon = new ImageView(this);
    mSettingMessagePull.setRightLayout(pushIcon);
  }

  @Override protected void onResume() {
    super.onResume();
    // The label only ever changes to the reset text here and is never switched back while this
    // activity lives.
    if (UserSession.getInstance().getUserInfo().isHasExchangePwd()) {
      mSettingSafetyPwd.setRightText(getString(R.string.reset));
    }
    // Re-read on every resume so the icon matches the system setting after the user comes back
    // from the notification settings opened by the message row.
    boolean b = PushHelper.areNotificationsEnabled();
    pushIcon.setImageResource(b ? R.mipmap.ic_push_open:R.mipmap.ic_push_off);
  }

  public void onViewClicked(View view) {
    // Ids without a case fall through and do nothing.
    switch (view.getId()) {
      case R.id.setting_account_cancellation:
        presenter.openAccountCancellation();
        break;
      case R.id.setting_safety_pwd:
        presenter.openSafetyPassword();
        break;
      case R.id.setting_clear_cache:
        presenter.clearCache();
        break;
      case R.id.setting_user_protocol:
        AppRouter.openWebUrl("https://app.example/help/user-protocol");
        break;
      case R.id.setting_privacy_policy:
        AppRouter.openWebUrl("https://app.example/help/privacy-policy");
        break;
      case R.id.btn_logout:
        presenter.logout();
        break;
      case R.id.setting_message_pull:
        PushHelper.openNotificationSettings(this);
        break;
    }
  }

  @Override public void showCacheSize(String size) {
    mSettingClearCache.setRightText(size);
  }
}
