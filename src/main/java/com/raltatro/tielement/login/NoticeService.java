package com.raltatro.tielement.login;

import com.raltatro.tielement.network.ResultCallback;

import c.a.r;
import c.a.u;

import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

/**
 * Requests are tracked in requestHelper, so refresh() drops any pending callbacks.
 */
public class NoticeService extends BaseModel implements LoginApi {

    /**
     * 获取最新一条系统消息
     */
    public void fetchNewestSystemMessage(ResultCallback<NewestSystemMessageBean> callback) {
        u<Response<NewestSystemMessageBean>, Response<NewestSystemMessageBean>> transformer = RxSchedulers::applySchedulers;
        WrappedCallback<Response<NewestSystemMessageBean>> wrappedCallback = new WrappedCallback<>(callback);
        r<Response<NewestSystemMessageBean>> observable = ApiManager.getInstance().getApiService().getNewestSystemMessage("notice");

        observable.a(transformer).c(wrappedCallback);
        // Register the callback so refresh() can dispose of it.
        requestHelper.add(wrappedCallback);
    }

    /**
     * 获取用户的签名，用于登录tencentIM
     */
    public void fetchUserSig(ResultCallback<String> callback) {
        // With no app session the method returns silently and the callback never fires.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        u<Response<String>, Response<String>> transformer = RxSchedulers::applySchedulers;
        WrappedCallback<Response<String>> wrappedCallback = new WrappedCallback<>(callback);
        r<Response<String>> observable = ApiManager.getInstance().getApiService().getUserSig();

        observable.a(transformer).c(wrappedCallback);
        requestHelper.add(wrappedCallback);


    }
}
