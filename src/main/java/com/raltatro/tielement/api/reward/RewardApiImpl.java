package com.raltatro.tielement.api.reward;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.RewardBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import net.http.core.callback.ApiError;
import com.raltatro.tielement.network.ResultCallback;

import java.util.Map;

/**
 * Both methods override shouldShowToast to return false, so request failures reach only the
 * callback and show no toast.
 */
public class RewardApiImpl extends BaseModel implements RewardApi {
    @Override
    public void getReward(String taskId, ResultCallback<RewardBean> callback) {
        WrappedCallback<RewardBean> observer =
                ApiManager.getInstance().getApiService().getReward(taskId)
                        .a(RxSchedulers::applySchedulers)
                        .c(new WrappedCallback<RewardBean>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiError e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }

    @Override
    public void getRewardStatus(String machineNo, ResultCallback<Map<String, Boolean>> callback) {
        WrappedCallback<Map<String,Boolean>> observer =
                ApiManager.getInstance().getApiService().getRewardStatus(machineNo)
                        .a(RxSchedulers::applySchedulers)
                        .c(new WrappedCallback<Map<String,Boolean>>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiError e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }
}
