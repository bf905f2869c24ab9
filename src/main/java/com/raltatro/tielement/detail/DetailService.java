package com.raltatro.tielement.detail;

import com.raltatro.tielement.network.ResultCallback;

import c.a.r;
import c.a.u;

import com.raltatro.tielement.bean.TiDetailBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

/**
 * Same pattern as the other services: apply the shared schedulers, wrap the callback, and register
 * it so refresh() can cancel it.
 */
public class DetailService extends BaseModel implements DetailApi {
    @Override
    public void fetchDetail(ResultCallback<TiDetailBean> callback) {
        u<Response<TiDetailBean>, Response<TiDetailBean>> transformer = RxSchedulers::applySchedulers;
        r<Response<TiDetailBean>> observable = ApiManager.getInstance().getApiService().getTiDetail();
        WrappedCallback<Response<TiDetailBean>> wrappedCallback = new WrappedCallback<>(callback);
        // Subscribe with the wrapped callback, which adapts the Response into the ResultCallback.
        observable.a(transformer).c(wrappedCallback);
        requestHelper.add(wrappedCallback);
    }
}
