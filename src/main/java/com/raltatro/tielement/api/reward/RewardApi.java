package com.raltatro.tielement.api.reward;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.RewardBean;

import com.network.api.base.ApiCallback;

import java.util.Map;

/**
 * Reward requests. Both suppress error toasts in the implementation.
 */
public interface RewardApi extends Refreshable {
    void getReward(String reason, ApiCallback<RewardBean> callback);
    /**
     * The reason is passed straight through as the query value of the checkLimit request.
     */
    void getRewardStatus(String reason, ApiCallback<Map<String,Boolean>> callback);
}
