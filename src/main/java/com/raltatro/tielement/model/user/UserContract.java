package com.raltatro.tielement.model.user;

import b.j.a.a.d_2;

import com.raltatro.tielement.bean.FriendsBean;
import com.raltatro.tielement.bean.MineQueryDataBean;
import com.raltatro.tielement.model.Refreshable;

public interface UserContract extends Refreshable {
    void fetchMineData(d_2<MineQueryDataBean> callback);

    void fetchFriends(d_2<FriendsBean> callback);

    void fetchCount(d_2<Integer> callback);
}
