/*
 * Issues user-related API requests through the shared ApiManager service. Each method wraps the
 * caller's callback in a WrappedCallback and runs the RxJava request through
 * RxSchedulers.applySchedulers. It then subscribes the wrapper and registers it as a Disposable
 * with the inherited requestHelper. login also stores the returned user info, secret key and auth
 * token in UserSession before passing the result on.
 */
package com.raltatro.tielement.model.user;

import android.text.TextUtils;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.FriendsBean;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.MineQueryDataBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class UserPresenter extends BaseModel implements UserContract {

    @Override
    public void fetchCount(ApiCallback<Integer> callback) {
        WrappedCallback<Integer> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getFriendNum()
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(wrappedCallback);
        // subscribeWith returns the same observer it subscribed, so the cast registers this
        // request's wrapper with requestHelper.
        requestHelper.add((Disposable) wrappedCallback);
    }

    @Override
    public void fetchFriends(ApiCallback<FriendsBean> callback) {
        WrappedCallback<FriendsBean> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getMineUpper()
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(wrappedCallback);
        requestHelper.add((Disposable) wrappedCallback);
    }

    @Override
    public void fetchMineData(ApiCallback<MineQueryDataBean> callback) {
        WrappedCallback<MineQueryDataBean> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getMineQuery()
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(wrappedCallback);
        requestHelper.add((Disposable) wrappedCallback);
    }


    public void login(String mobile, String verifyCode, ApiCallback<LoginBean> callback) {
        // Session state is written inside the wrapper before the caller's callback runs, so the
        // caller already sees the updated UserSession.
        WrappedCallback<LoginBean> wrappedCallback = new WrappedCallback<>((success, call, response, t) -> {
            if (success) {
                LoginBean data = response.getData();
                if (data != null) {
                    UserInfoBean userInfoBean = data.getUserInfoBean();
                    // A missing user info block is replaced with an empty bean, so a successful
                    // response with data always leaves a non-null user info in the session.
                    if (userInfoBean == null) {
                        userInfoBean = new UserInfoBean();
                    }
                    UserSession.getInstance().setUserInfo(userInfoBean);
                    UserSession.getInstance().setSecretKey(userInfoBean.getSecretKey());

                    String auth = data.getAuth();
                    // An empty or null auth skips onLogin, even though user info and the secret
                    // key were already stored.
                    if (!TextUtils.isEmpty(auth)) {
                        UserSession.getInstance().onLogin(auth);
                    }
                }
            }

            // Reached for failures and for successes with null data too, so the caller gets every
            // result.
            callback.onResult(success, call, response, t);
        });
        ApiManager.getInstance().getApiService().loginByInvitation(mobile, verifyCode)
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(wrappedCallback);
        requestHelper.add((Disposable) wrappedCallback);

    }
}
