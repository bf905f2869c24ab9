package com.raltatro.tielement.api.group;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.GroupDetailBean;

import com.raltatro.tielement.network.ResultCallback;

/**
 * Group detail request. It needs no user id argument.
 */
public interface GroupApi extends Refreshable {
    void getGroupDetail(ResultCallback<GroupDetailBean> callback);
}
