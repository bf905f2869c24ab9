/*
 * Sends task reward claims and task limit checks through the shared ApiManager service and the
 * common scheduler helper, and registers each observer in the inherited requestHelper. Both
 * requests use an anonymous WrappedCallback whose shouldShowToast returns false for every
 * ApiException, whereas the other models here keep the default.
 */
package com.raltatro.tielement.api.reward;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.RewardBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiException;
import com.network.api.base.ApiCallback;

import java.util.Map;

public class RewardApiImpl extends BaseModel implements RewardApi {
    @Override
    public void getReward(String reason, ApiCallback<RewardBean> callback) {
        // The reason string is passed unchanged to claimTaskReward.
        WrappedCallback<RewardBean> observer =
                ApiManager.getInstance().getApiService().claimTaskReward(reason)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<RewardBean>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiException e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }

    @Override
    public void getRewardStatus(String reason, ApiCallback<Map<String, Boolean>> callback) {
        // The result is a map from string keys to Boolean flags, and it is delivered to the
        // callback as received.
        WrappedCallback<Map<String,Boolean>> observer =
                ApiManager.getInstance().getApiService().checkTaskLimit(reason)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<Map<String,Boolean>>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiException e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }
}
