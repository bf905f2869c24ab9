package com.raltatro.tielement.detail;

import com.network.api.base.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import com.raltatro.tielement.bean.TiDetailBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

/**
 * Same pattern as the other services: apply the shared schedulers, wrap the callback, and register
 * it so cancel() can dispose of it.
 */
public class DetailService extends BaseModel implements DetailApi {
    @Override
    public void fetchDetail(ApiCallback<TiDetailBean> callback) {
        ObservableTransformer<Response<TiDetailBean>, Response<TiDetailBean>> transformer = RxSchedulers::applySchedulers;
        Observable<Response<TiDetailBean>> observable = ApiManager.getInstance().getApiService().getTotalInfo();
        WrappedCallback<TiDetailBean> wrappedCallback = new WrappedCallback<>(callback);
        // Subscribe with the wrapped callback, which adapts the Response into the ResultCallback.
        observable.compose(transformer).subscribeWith(wrappedCallback);
        requestHelper.add(wrappedCallback);
    }
}
