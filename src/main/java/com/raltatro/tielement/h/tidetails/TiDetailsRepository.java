/*
 * Wraps two calls for the details screen, submitting a transfer body and loading the detail page,
 * each scheduled through RxSchedulers and tracked by the inherited requestHelper.
 */
package com.raltatro.tielement.h.tidetails;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.TiDetailsBean;
import com.raltatro.tielement.bean.TransformBodyBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

public class TiDetailsRepository extends BaseModel implements TiDetailsService {


    /**
     * The TransformBodyBean is sent unchanged, and the caller receives an untyped payload.
     */
    public void submitTransform(TransformBodyBean bodyBean, ApiCallback<Object> callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().transferCandy(bodyBean)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }

    /**
     * Always requests the detail page with the fixed arguments empty string, 0 and false, so
     * callers cannot vary them.
     */
    public void getTiDetails(ApiCallback<TiDetailsBean> callback) {
        requestHelper.add(
                ApiManager.getInstance().getApiService().getCandyDetailPage("",0, false)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback)));

    }


}
