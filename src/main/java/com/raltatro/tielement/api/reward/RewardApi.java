package com.raltatro.tielement.api.reward;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.RewardBean;

import com.network.api.base.ApiCallback;

import java.util.Map;

/**
 * Reward requests. Both suppress error toasts in the implementation.
 */
public interface RewardApi extends Refreshable {
    void getReward(String taskId, ApiCallback<RewardBean> callback);
    /**
     * The id argument is passed straight through as the path or query value of getRewardStatus.
     */
    void getRewardStatus(String channelId, ApiCallback<Map<String,Boolean>> callback);
}
