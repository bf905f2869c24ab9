package com.raltatro.tielement.h.sign;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.SignConfigBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class SignRepository extends BaseModel implements SignService {



    @Override
    public void cancel() {
        // Cancelling disposes every sign request still held by the request helper, so their
        // callbacks are no longer delivered.
        requestHelper.dispose();
    }


    /**
     * The server tells notify kinds apart by the notifyType value; "sign" picks the sign reminder,
     * and turnOn sets it on or off.
     */
    public void setSignNotify(boolean turnOn, ApiCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("notifyType", "sign");
        map.put("turnOn", turnOn);
        requestHelper.add(
                ApiManager.getInstance().getApiService().updateNotifySetting(map)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

    /**
     * Every request is added to the request helper so that cancel() can dispose of it; the callback
     * goes through WrappedCallback.
     */
    public void getSignConfig(ApiCallback<SignConfigBean> callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().getSignConfig()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

    /**
     * The sign result comes back as a loose map rather than a bean, so callers read its keys
     * themselves.
     */
    public void sign( ApiCallback<Map<String, Object> > callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().signTask()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

}
