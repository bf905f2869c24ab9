/*
 * Sends withdraw requests through ApiManager's service. Each request runs on RxSchedulers and
 * delivers its result to the caller's ApiCallback through a WrappedCallback, and every observer is
 * then added to the requestHelper inherited from BaseModel.
 */
package com.raltatro.tielement.withdraw;

import com.network.api.base.ApiCallback;
import com.network.api.base.ApiException;

import com.raltatro.tielement.bean.WithdrawBean;
import com.raltatro.tielement.bean.WithdrawBodyBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

// 提现模块
public class WithdrawRepository extends BaseModel implements WithdrawApi {

    // 申请提现
    public void submitWithdraw(WithdrawBodyBean bodyBean, ApiCallback<Object> callback) {
        // Returning false suppresses the toast for any ApiException, so submit errors reach only
        // the callback.
        WrappedCallback<Object> observer = new WrappedCallback<Object>(callback) {
            @Override
            protected boolean shouldShowToast(ApiException exception) {
                return false;
            }
        };
        ApiManager.getInstance()
                .getApiService()
                .transferWithdraw(bodyBean)
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(observer);
        // Added after subscribing, once the request is already under way.
        requestHelper.add(observer);
    }

    public void loadWithdrawInfo(ApiCallback<WithdrawBean> callback) {
        // Uses the default WrappedCallback, so toast handling stays as the base class defines it.
        WrappedCallback<WithdrawBean> observer = new WrappedCallback<>(callback);
        ApiManager.getInstance()
                .getApiService()
                .getWithdrawList()
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(observer);
        requestHelper.add(observer);
    }
}
