/*
 * Saves a new nickname through AccountRepository and reacts to the result. On success it shows
 * save_success, hides the keyboard and closes the screen. On failure it shows the returned
 * message. destroy cancels the pending request.
 */
package com.raltatro.tielement.ui.userinfo.update;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.qualerix.commonlibrary.util.ScreenUtils;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoView>
    implements UpdateInfoPresenterContract {

  AccountRepository repository = new AccountRepository();

  public void saveNickname(String nickname) {
    UserInfoBean userInfoBean = new UserInfoBean();
    userInfoBean.setNickName(nickname);
    repository.updateUserInfo(userInfoBean, new AccountService.AccountCallback() {
      @Override
      public UserInfoBean prepareUserInfo(UserInfoBean userDetailResultBean) {
        // The full profile bean gets the same nickname that the request bean carries.
        userDetailResultBean.setNickName(nickname);
        return userDetailResultBean;
      }

      @Override
      public void onComplete(boolean success, String msg) {
        if (success) {
          getView().showToastRes(R.string.save_success);
          // This cast requires the view to be a FragmentActivity, such as UpdateInfoInputActivity.
          ScreenUtils.hideKeyboard((FragmentActivity) getView());
          getView().finish();
        } else {
          getView().showToast(msg);
        }
      }
    });
  }

  @Override public void destroy() {
    repository.cancel();
  }
}
