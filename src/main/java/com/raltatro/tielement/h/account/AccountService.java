/*
 * Defines the account operations shared with AccountRepository and the two callback shapes for
 * profile updates and profile fetches; cancellation comes from Refreshable.
 */
package com.raltatro.tielement.h.account;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.model.Refreshable;

/**
 * @Description: 维护账户信息
 */
public interface AccountService extends Refreshable {

    void fetchUserInfo(UserInfoCallback callback);


    void unbindDevice(String mobile, String code, ApiCallback<Object> callback);

    void cancelAccount(String phoneNumber, String code, ApiCallback<Object> wrappedCallback);

    void sendSmsCode(String phoneNumber, String channel, ApiCallback<Object> callback);

    /**
     * 账户结果回调
     */
    interface AccountCallback {
        /**
         * Receives the current session profile and returns the bean the session stores once the
         * request succeeds.
         */
        UserInfoBean prepareUserInfo(UserInfoBean userInfoBean);

        void onComplete(boolean success, String errorMsg);

    }

    interface UserInfoCallback {

        void onResult(UserInfoBean userInfoBean, Throwable error);

    }


}
