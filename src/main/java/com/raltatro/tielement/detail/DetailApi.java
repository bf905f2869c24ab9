/*
 * Declares a fetch of a TiDetailBean, reported through ApiCallback, plus the cancel inherited from
 * Refreshable.
 */
package com.raltatro.tielement.detail;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.TiDetailBean;
import com.raltatro.tielement.model.Refreshable;

public interface DetailApi extends Refreshable {
    void fetchDetail(ApiCallback<TiDetailBean> callback);
}
