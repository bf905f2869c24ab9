/*
 * Contract for the exchange model: five asynchronous requests, each of which reports its typed
 * bean through the given ApiCallback instead of returning a value.
 */
package com.raltatro.tielement.api.exchange;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.raltatro.tielement.bean.ExchangeBean;
import com.raltatro.tielement.bean.NoticeBean;
import com.raltatro.tielement.bean.PowerBean;
import com.raltatro.tielement.bean.TodayInfoBean;

import com.network.api.base.ApiCallback;

public interface ExchangeApi extends Refreshable {
    /**
     * machineId is sent to the server as the only entry of a parameter map.
     */
    void exchangeMachine(String machineId, ApiCallback<ExchangeBean> callback);
    void recharge(final String power, ApiCallback<PowerBean> callback);
    void checkBonusCondition(final String machineId, ApiCallback<CheckBonusConditionBean> callback);
    void getTodayInfo(ApiCallback<TodayInfoBean> callback);
    void getNotice(ApiCallback<NoticeBean> callback);
}
