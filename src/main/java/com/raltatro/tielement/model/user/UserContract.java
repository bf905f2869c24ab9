/*
 * Declares the user-data requests a model must offer: mine data, friends and an integer count,
 * each delivered through an ApiCallback, plus the inherited cancel.
 */
package com.raltatro.tielement.model.user;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.FriendsBean;
import com.raltatro.tielement.bean.MineQueryDataBean;
import com.raltatro.tielement.model.Refreshable;

public interface UserContract extends Refreshable {
    void fetchMineData(ApiCallback<MineQueryDataBean> callback);

    void fetchFriends(ApiCallback<FriendsBean> callback);

    void fetchCount(ApiCallback<Integer> callback);
}
