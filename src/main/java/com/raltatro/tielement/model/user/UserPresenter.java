package com.raltatro.tielement.model.user;

import android.text.TextUtils;

import b.j.a.a.d_2;

import com.raltatro.tielement.bean.FriendsBean;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.MineQueryDataBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

public class UserPresenter extends BaseModel implements UserContract {

    @Override
    public void fetchCount(d_2<Integer> callback) {
        WrappedCallback<Integer> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getCount()
                .a(RxSchedulers::applySchedulers)
                .c(wrappedCallback);
        requestHelper.add((c.a.w.b_2) wrappedCallback);
    }

    @Override
    public void fetchFriends(d_2<FriendsBean> callback) {
        WrappedCallback<FriendsBean> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getFriends()
                .a(RxSchedulers::applySchedulers)
                .c(wrappedCallback);
        requestHelper.add((c.a.w.b_2) wrappedCallback);
    }

    @Override
    public void fetchMineData(d_2<MineQueryDataBean> callback) {
        WrappedCallback<MineQueryDataBean> wrappedCallback = new WrappedCallback<>(callback);
        ApiManager.getInstance().getApiService().getMineData()
                .a(RxSchedulers::applySchedulers)
                .c(wrappedCallback);
        requestHelper.add((c.a.w.b_2) wrappedCallback);
    }


    public void login(String mobile, String verifyCode, d_2<LoginBean> callback) {
        WrappedCallback<LoginBean> wrappedCallback = new WrappedCallback<>((success, call, response, t) -> {
            if (success) {
                LoginBean data = response.getData();
                if (data != null) {
                    UserInfoBean userInfoBean = data.getUserInfoBean();
                    if (userInfoBean == null) {
                        userInfoBean = new UserInfoBean();
                    }
                    UserSession.getInstance().setUserInfo(userInfoBean);
                    UserSession.getInstance().setSecretKey(userInfoBean.getSecretKey());

                    String auth = data.getAuth();
                    if (!TextUtils.isEmpty(auth)) {
                        UserSession.getInstance().onLogin(auth);
                    }
                }
            }

            callback.a(success, call, response, t);
        });
        ApiManager.getInstance().getApiService().login(mobile, verifyCode)
                .a(RxSchedulers::applySchedulers)
                .c(wrappedCallback);
        requestHelper.add((c.a.w.b_2) wrappedCallback);

    }
}
