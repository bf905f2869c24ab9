/*
 * Builds single-event report records and posts them to the report upload endpoint. report turns
 * alternating key and value arguments into a string map and stamps it with the type, the current
 * time in milliseconds and the session user's id. It then hands the record to upload, which wraps
 * it in a one-element list request and subscribes without tracking the subscription.
 */
package com.raltatro.tielement.report;

import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.bean.ReportBean;
import com.raltatro.tielement.bean.ReportReqBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportUtil {
    // values holds alternating keys and values
    public static void report(int type, Object... values){
        Map<String,Object> map = new HashMap<>();
        // values must hold an even number of items, because each key reads the item that follows
        // it.
        for(int i = 0; i < values.length; i+=2){
            String key = String.valueOf(values[i]);
            // Both key and value become strings, so report(1, "pos", 3) stores pos mapped to "3".
            // If a key repeats, its last value wins.
            String value = String.valueOf(values[i+1]);
            map.put(key,value);
        }
        ReportBean bean = new ReportBean();
        bean.setCommandId(type);
        bean.setTrxTime(System.currentTimeMillis());
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        // When the session has no user info, the id is left null and the report is still sent.
        bean.setUserId(userInfo != null ? userInfo.getId() : null);
        bean.setContent(map);
        upload(bean);
    }

    /**
     * Same as report, with a list position as the first value.
     */
    public static void reportWithPosition(int type, String key, int position, String key2, String value){
        report(type, key, position, key2, value);
    }

    private static void upload(ReportBean report){
        List<ReportBean> list = new ArrayList<>();
        list.add(report);
        ReportReqBean req = new ReportReqBean();
        req.setDatas(list);
        ApiManager.getInstance()
                .getApiService()
                .postReport(System.getProperty("tielement.app.host", "https://api.app.example") + "/data-report/reportData/upload",req)
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(new ResultCallback<Response<Integer>>(){
                    @Override
                    protected boolean shouldShowToast(ApiException e) {
                        return false;
                    }

                    @Override
                    protected void onDataReceived(Response<Integer> response) {

                    }

                    @Override
                    protected void onDataError(Response<Integer> response, ApiException e) {

                    }
                });
    }
}
