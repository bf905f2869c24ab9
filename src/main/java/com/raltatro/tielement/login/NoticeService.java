/*
 * Issues the notice-related requests: the latest system message of type "notice", and the user
 * signature used for the IM login. Each request goes through the shared schedulers, delivers to
 * the caller through a WrappedCallback, and is registered in requestHelper so cancel() can dispose
 * it.
 */
package com.raltatro.tielement.login;

import com.network.api.base.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

/**
 * Requests are tracked in requestHelper, so cancel() drops any pending callbacks.
 */
public class NoticeService extends BaseModel implements LoginApi {

    /**
     * 获取最新一条系统消息
     */
    public void fetchNewestSystemMessage(ApiCallback<NewestSystemMessageBean> callback) {
        ObservableTransformer<Response<NewestSystemMessageBean>, Response<NewestSystemMessageBean>> transformer = RxSchedulers::applySchedulers;
        WrappedCallback<NewestSystemMessageBean> wrappedCallback = new WrappedCallback<>(callback);
        Observable<Response<NewestSystemMessageBean>> observable = ApiManager.getInstance().getApiService().getLatestMessage("notice");

        observable.compose(transformer).subscribeWith(wrappedCallback);
        // Register the callback so cancel() can dispose of it.
        requestHelper.add(wrappedCallback);
    }

    /**
     * 获取用户的签名，用于登录tencentIM
     */
    public void fetchUserSig(ApiCallback<String> callback) {
        // Without a user session this returns at once and never calls the callback, so a
        // LoginManager listener waiting on it receives no result.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        ObservableTransformer<Response<String>, Response<String>> transformer = RxSchedulers::applySchedulers;
        WrappedCallback<String> wrappedCallback = new WrappedCallback<>(callback);
        Observable<Response<String>> observable = ApiManager.getInstance().getApiService().getSignature();

        observable.compose(transformer).subscribeWith(wrappedCallback);
        // Added after subscribing, like the message request above, so the signature request is
        // cancelled together with the rest.
        requestHelper.add(wrappedCallback);


    }
}
