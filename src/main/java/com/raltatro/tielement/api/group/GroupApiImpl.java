/*
 * Loads the group detail with no arguments. It wraps the caller's callback and registers the
 * subscription in requestHelper, so the request is tracked together with this model's other
 * requests.
 */
package com.raltatro.tielement.api.group;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.GroupDetailBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiCallback;

public class GroupApiImpl extends BaseModel implements GroupApi {
    @Override
    public void getGroupDetail(ApiCallback<GroupDetailBean> callback) {
        // The observer that subscribeWith returns is the same object that is registered below.
        WrappedCallback<GroupDetailBean> observer =
                ApiManager.getInstance().getApiService().getGroupDetail()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback(callback));
        requestHelper.add(observer);
    }
}
