/*
 * Caches group member info by user id. Each setCallback call starts a request for the member map;
 * a successful non-null result is merged into the cache before the optional callback receives it.
 * getMemberInfo returns null for ids not loaded yet, and clear empties the cache.
 */
package com.raltatro.tielement.ui.message.provider;

import com.network.api.base.ApiCallback;
import com.raltatro.tielement.bean.GroupMemberInfoBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;

/**
 * 群成员信息缓存（头像），按用户id取
 */
public class GroupMemberManager extends BaseModel {

    private static GroupMemberManager instance = new GroupMemberManager();
    private final Map<String, GroupMemberInfoBean> members = new HashMap<>();

    public static GroupMemberManager getInstance() {
        return instance;
    }

    //加载群成员，结果回调给callback（可为空）
    public void setCallback(ApiCallback<Map<String, GroupMemberInfoBean>> callback) {
        ObservableTransformer<Response<Map<String, GroupMemberInfoBean>>, Response<Map<String, GroupMemberInfoBean>>> transformer = RxSchedulers::applySchedulers;
        WrappedCallback<Map<String, GroupMemberInfoBean>> wrappedCallback = new WrappedCallback<>((success, data, response, error) -> {
            if (success && data != null) {
                // Merges rather than replaces: ids from earlier loads stay, and a repeated id
                // takes the new value.
                members.putAll(data);
            }
            if (callback != null) {
                // The callback is called on failure too, with the raw success flag, data, response
                // and error.
                callback.onResult(success, data, response, error);
            }
        });
        ApiManager.getInstance().getApiService().getGroupMembers().compose(transformer).subscribeWith(wrappedCallback);
        requestHelper.add(wrappedCallback);
    }

    public GroupMemberInfoBean getMemberInfo(String userId) {
        return members.get(userId);
    }

    public void clear() {
        members.clear();
    }
}
