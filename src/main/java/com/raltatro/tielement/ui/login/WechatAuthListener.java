/*
 * Completes a wechat login. The authorization code from ShareCallback.onSuccess is sent with the
 * activity's auth through wechatRepository. The result either stores the session and opens the
 * main screen, or reports the error in the activity's hint dialog.
 */
package com.raltatro.tielement.ui.login;

import android.text.TextUtils;

import com.network.api.base.ApiException;

import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.share.ShareCallback;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.util.StringUtils;

class WechatAuthListener implements ShareCallback {
    final WechatLoginActivity activity;

    WechatAuthListener(WechatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int type, String code) {
        activity.wechatRepository.login(activity.auth, "wechat",code, (success, data, response, error) -> {
            if (success) {
                LoginBean loginBean = response.getData();
                if (loginBean!=null) {
                    UserInfoBean userInfoBean = loginBean.getUserInfoBean();
                    // A missing user info object is replaced by an empty bean, so the session and
                    // secret-key calls below still receive a non-null object.
                    if (userInfoBean==null)userInfoBean =new UserInfoBean();
                    //存储用户信息
                    UserSession.getInstance().setUserInfo(userInfoBean);
                    //存储密钥
                    UserSession.getInstance().setSecretKey(userInfoBean.getSecretKey());
                    //登录
                    String auth = loginBean.getAuth();
                    // onLogin runs only after the user info and key are stored; the main screen
                    // opens only when an auth came back.
                    if (!TextUtils.isEmpty(auth)) {
                        UserSession.getInstance().onLogin(auth);
                        AppRouter.openMain();//主页面
                    }
                }
            } else if (error != null && error instanceof ApiException) {
                int errorCode = error.getCode();
                // Unlike LoginPresenter, this redirect reuses the auth the activity was opened
                // with, not one taken from the response.
                if (errorCode == 9823 && !StringUtils.isEmpty(activity.auth)) {//需要邀请码
                    AppRouter.openInvitation(activity.auth);
                } else {
                    activity.showWechatHint(error.getMessage());//提示
                }
            }
        });
    }

    @Override
    public void onFailure(int type, String message) {
        activity.showWechatHint(message);
    }
}
