/*
 * Contract for the group model, which offers a single request for the group detail that takes no
 * parameters.
 */
package com.raltatro.tielement.api.group;

import com.raltatro.tielement.model.Refreshable;
import com.raltatro.tielement.bean.GroupDetailBean;

import com.network.api.base.ApiCallback;

public interface GroupApi extends Refreshable {
    void getGroupDetail(ApiCallback<GroupDetailBean> callback);
}
