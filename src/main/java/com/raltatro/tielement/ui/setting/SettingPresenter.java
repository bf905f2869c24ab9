/*
 * Carries out settings actions for a SettingViewContract view: it opens screens through AppRouter,
 * clears the cache, logs out, and closes the view on a matching result. It owns one
 * AccountRepository, and destroy cancels that repository's requests.
 */
package com.raltatro.tielement.ui.setting;

import android.app.Activity;
import android.content.Intent;

import app.base.BasePresenter;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.CacheUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

public class SettingPresenter extends BasePresenter<SettingViewContract> implements SettingMarker {

  private AccountRepository accountRepository = new AccountRepository();

  public void openAccountCancellation() {
    // The view must be an Activity for this cast to succeed.
    AppRouter.openAccountUnbind((Activity)mView);
  }

  public void clearCache() {
    CacheUtils.clearCache();
    ToastUtils.showToast(R.string.clear_cache_success);
    // Shows the no-cache text rather than measuring the cache again.
    getView().showCacheSize(MyApplication.getAppContext().getString(R.string.no_cache));
  }

  @Override
  public void destroy() {
    accountRepository.cancel();
  }

  public void openSafetyPassword() {
    AppRouter.openSettingPwd();
  }

  public void logout() {
    // The callback ignores all of its arguments, so logout, the event and finish happen whatever
    // the request returns.
    accountRepository.logout((isSuccess, t, response, e) -> {
      UserSession.getInstance().logout();
      EventBusHelper.post(new Event(1, new LoginEventBean(false)));
      getView().finish();
    });
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 3 together with RESULT_OK closes the screen.
    if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
      getView().finish();
    }
  }
}
