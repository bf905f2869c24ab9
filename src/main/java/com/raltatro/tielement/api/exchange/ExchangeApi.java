package com.raltatro.tielement.api.exchange;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.raltatro.tielement.bean.ExchangeBean;
import com.raltatro.tielement.bean.NoticeBean;
import com.raltatro.tielement.bean.PowerBean;
import com.raltatro.tielement.bean.TodayInfoBean;

import com.raltatro.tielement.network.ResultCallback;

/**
 * Exchange-related requests. Every result is delivered asynchronously through the given
 * ResultCallback.
 */
public interface ExchangeApi extends Refreshable {
    void getExchange(String channel, ResultCallback<ExchangeBean> callback);
    void getPower(final String userId, ResultCallback<PowerBean> callback);
    void checkBonusCondition(final String userId, ResultCallback<CheckBonusConditionBean> callback);
    void getTodayInfo(ResultCallback<TodayInfoBean> callback);
    void getNotice(ResultCallback<NoticeBean> callback);
}
