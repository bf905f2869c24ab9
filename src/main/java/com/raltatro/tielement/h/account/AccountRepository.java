/*
 * Runs the account-related network requests and keeps UserSession in step with their results.
 * Every method builds a call from ApiManager's API service, applies RxSchedulers.applySchedulers,
 * subscribes a WrappedCallback and adds the subscription to the requestHelper inherited from
 * BaseModel. The password, profile, fetch and login methods write the outcome into the UserSession
 * singleton before the caller's callback runs, so the caller already sees the updated session. The
 * remaining methods pass the caller's ApiCallback straight through WrappedCallback.
 */
package com.raltatro.tielement.h.account;

import android.text.TextUtils;

import com.network.api.base.ApiCallback;
import com.network.api.base.ApiException;

import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.PasswordBodyBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;
import com.lordara.push.PushHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 维护用户信息，依赖用户会话
 */
public class AccountRepository extends BaseModel implements AccountService {

    /**
     * 用短信验证码设置或重置密码
     */
    public void updatePassword(PasswordBodyBean passwordBody,
                               AccountCallback callback) {
        //从本地缓存初始化UserInfoBean，再更新数据
        final UserInfoBean newUserInfo = callback.prepareUserInfo(UserSession.getInstance().getUserInfo());

        // The AccountCallback builds the target user info from the session copy before the request
        // starts, and that result is committed to UserSession only after the server reports
        // success, so a failed request leaves the session unchanged.
        requestHelper.add(
                ApiManager.getInstance().getApiService().forgetPassword(passwordBody)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>((isSuccess, request, response, error) -> {
                            if (isSuccess) {
                                UserSession.getInstance().setUserInfo(newUserInfo);//update user info
                            }
                            //success or failure
                            callback.onComplete(isSuccess, response != null ? response.getErrMsg() : error.getMessage());
                        })));
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo(final UserInfoBean info, AccountCallback callback) {
        // As in updatePassword, the session value comes from prepareUserInfo and not from info:
        // info is what the server receives, while the callback's result is what the session stores
        // on success.
        final UserInfoBean newUserInfo = callback.prepareUserInfo(UserSession.getInstance().getUserInfo());

        requestHelper.add(
                ApiManager.getInstance().getApiService().updateUserInfo(info)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>((isSuccess, request, response, error) -> {
                            if (isSuccess) {
                                UserSession.getInstance().setUserInfo(newUserInfo);//update user info
                            }
                            // onComplete runs on both outcomes and carries the server's errMsg
                            // when a response arrived, otherwise the exception's message.
                            callback.onComplete(isSuccess, response != null ? response.getErrMsg() : error.getMessage());
                        })));
    }


    /**
     * Replaces the session profile with the server's copy. A successful response without data
     * stores an empty UserInfoBean rather than null.
     */
    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().getAccountInfo()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<UserInfoBean>((isSuccess, data, response, error) -> {
                            if (isSuccess) {
                                UserInfoBean userInfoBean = response.getData();
                                if (userInfoBean == null) {
                                    userInfoBean = new UserInfoBean();
                                }
                                UserSession.getInstance().setUserInfo(userInfoBean);//update user info
                                // Binds the push alias to the fetched user id once the session
                                // holds it; UserSession.logout unbinds it again.
                                PushHelper.bindAlias(userInfoBean.getId());
                            }

                            // The callback is optional and always receives the session's user
                            // info, so after a failure it gets the previously cached profile
                            // together with the error.
                            if (callback != null) {
                                callback.onResult(UserSession.getInstance().getUserInfo(),error);
                            }
                        }) {
                            // Answers false for every error, leaving error handling to the
                            // callback.
                            @Override
                            protected boolean shouldShowToast(ApiException error) {
                                return false;
                            }
                        }));
    }



    @Override
    public void unbindDevice(String phoneNumber, String verifyCode, ApiCallback<Object> callback) {
        // The phone number goes under mobile and the verification code under code; cancelAccount
        // and loginByMobile build the same map.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", verifyCode);
        requestHelper.add(
                ApiManager.getInstance().getApiService().unbindDevice(map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));
    }

    @Override
    public void cancelAccount(String phoneNumber, String verifyCode, ApiCallback<Object> callback) {
        // Uses the same cancelAccount endpoint as deleteAccount, but identifies the user by phone
        // number and SMS code instead of a password.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", verifyCode);
        requestHelper.add(
                ApiManager.getInstance().getApiService().cancelAccount(map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));
    }


    @Override
    public void sendSmsCode(String phoneNumber, String channel, ApiCallback<Object> callback) {
        // Takes the target number explicitly, unlike the overload below.
        requestHelper.add(
                ApiManager.getInstance().getApiService().requestCaptchaByMobile(phoneNumber,channel)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

    /**
     * 给当前登录帐号的手机发送验证码
     */
    public void sendSmsCode(String channel, ApiCallback<Object> callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().requestCaptcha(channel)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));
    }

    public void loginByMobile(String phoneNumber, String verifyCode, ApiCallback<LoginBean> callback) {
        // The previous session is cleared before the request, so even a failed login leaves the
        // user logged out, with the push alias unbound and auth, secret key and profile removed.
        UserSession.getInstance().logout();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("code", verifyCode);
        requestHelper.add(
                ApiManager.getInstance().getApiService().login(map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<LoginBean>((isSuccess, bean, response, error) -> {
                            if (isSuccess) {
                                LoginBean mobileLoginBean = response.getData();
                                if (mobileLoginBean != null) {
                                    UserInfoBean userInfoBean = mobileLoginBean.getUserInfoBean();
                                    // A response without user info still stores an empty bean, and
                                    // that bean's secret key is stored too.
                                    if(userInfoBean==null){
                                        userInfoBean = new UserInfoBean();
                                    }
                                    UserSession.getInstance().setUserInfo(userInfoBean);//update user info
                                    // The secret key is read from the user info, not from the
                                    // LoginBean itself.
                                    UserSession.getInstance().setSecretKey(userInfoBean.getSecretKey());

                                    final String auth = mobileLoginBean.getAuth();
                                    // The session counts as logged in only when a non-empty auth
                                    // token came back; without one the profile is stored but
                                    // isLoggedIn stays false.
                                    if (!TextUtils.isEmpty(auth)) {
                                        UserSession.getInstance().onLogin(auth);
                                    }

                                }
                            }
                            // Runs on every outcome with the unmodified arguments, after the
                            // session has been updated on success.
                            callback.onResult(isSuccess, bean, response, error);
                        }) {
                            @Override
                            protected boolean shouldShowToast(ApiException error) {
                                return false;
                            }
                        }));
    }

    /**
     * 注销帐号
     */
    public void deleteAccount(String password, ApiCallback<Object> callback) {
        // The body carries only the account password.
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        requestHelper.add(
                ApiManager.getInstance().getApiService().cancelAccount(map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

    /**
     * This request leaves UserSession untouched; the local session is cleared by
     * UserSession.logout.
     */
    public void logout(ApiCallback<Object> callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().logout()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));
    }


}
