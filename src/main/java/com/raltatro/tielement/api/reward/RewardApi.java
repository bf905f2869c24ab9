package com.raltatro.tielement.api.reward;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.RewardBean;

import com.raltatro.tielement.network.ResultCallback;

import java.util.Map;

/**
 * Reward requests. Both suppress error toasts in the implementation.
 */
public interface RewardApi extends Refreshable {
    void getReward(String taskId, ResultCallback<RewardBean> callback);
    /**
     * The id argument is passed straight through as the path or query value of getRewardStatus.
     */
    void getRewardStatus(String channelId, ResultCallback<Map<String,Boolean>> callback);
}
