/*
 * Implements the exchange requests on top of BaseModel. Each method gets an Observable from the
 * shared ApiManager service, composes it with the common scheduler helper, subscribes a
 * WrappedCallback around the caller's ApiCallback, and stores that observer in the inherited
 * requestHelper. The methods share no state except that helper, and none of them returns a result
 * directly; results arrive only through the callback.
 */
package com.raltatro.tielement.api.exchange;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.raltatro.tielement.bean.ExchangeBean;
import com.raltatro.tielement.bean.NoticeBean;
import com.raltatro.tielement.bean.PowerBean;
import com.raltatro.tielement.bean.TodayInfoBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiCallback;

import java.util.HashMap;

public class ExchangeApiImpl extends BaseModel implements ExchangeApi {
    @Override
    public void exchangeMachine(String machineId, ApiCallback<ExchangeBean> callback) {
        // The request body is a new map on each call and holds only machineId, so a null id is
        // still put in as a null value.
        HashMap<String,Object> params = new HashMap<>();
        params.put("machineId", machineId);
        WrappedCallback<ExchangeBean> observer =
                ApiManager.getInstance().getApiService().exchangeMachine(params)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        // Registering the observer ties the request to this model, so cancel() on it can act on
        // requests still in flight.
        requestHelper.add(observer);
    }

    @Override
    public void recharge(String power, ApiCallback<PowerBean> callback) {
        // power is passed through exactly as given, with no parsing or check here.
        WrappedCallback<PowerBean> observer =
                ApiManager.getInstance().getApiService().getRecharge(power)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }

    @Override
    public void checkBonusCondition(String machineId, ApiCallback<CheckBonusConditionBean> callback) {
        // Unlike exchangeMachine, this method passes the machine id to the service as a plain
        // argument, not inside a map.
        WrappedCallback<CheckBonusConditionBean> observer = ApiManager.getInstance().getApiService().checkBonusCondition(machineId)
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }

    @Override
    public void getTodayInfo(ApiCallback<TodayInfoBean> callback) {
        WrappedCallback<TodayInfoBean> observer =
                ApiManager.getInstance().getApiService().getTodayInfo()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }

    @Override
    public void getNotice(ApiCallback<NoticeBean> callback) {
        // getNotice calls the service's bonus notice method, so the callback receives that
        // response as a NoticeBean.
        WrappedCallback<NoticeBean> observer =
                ApiManager.getInstance().getApiService().getBonusNotice()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }
}
