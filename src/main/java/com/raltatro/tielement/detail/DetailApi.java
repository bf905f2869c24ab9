package com.raltatro.tielement.detail;

import com.raltatro.tielement.network.ResultCallback;

import com.raltatro.tielement.bean.TiDetailBean;
import com.raltatro.tielement.model.Refreshable;

public interface DetailApi extends Refreshable {
    /**
     * The detail request takes no parameters.
     */
    void fetchDetail(ResultCallback<TiDetailBean> callback);
}
