/*
 * Sends a platform login with phone number, country code and verification code and hands the
 * LoginBean to the caller through WrappedCallback. Unlike AccountRepository.loginByMobile, it
 * leaves UserSession unchanged, so storing the token is up to the caller.
 */
package com.raltatro.tielement.h.login;

import com.network.api.base.ApiCallback;
import com.network.api.base.ApiException;

import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginRepository extends BaseModel implements LoginService {


    public void login(String phoneNumber, String countryCode, String verifyCode, ApiCallback<LoginBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Only the code goes into the body map; phone number and country code are passed as
        // separate arguments to loginPlatform.
        map.put("code", verifyCode);
        requestHelper.add(
                ApiManager.getInstance().getApiService().loginPlatform(phoneNumber, countryCode, map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<LoginBean>(callback) {
                            // Answers false for every error, so errors reach only the callback.
                            @Override
                            protected boolean shouldShowToast(ApiException error) {
                                return false;
                            }
                        }));

    }

}
