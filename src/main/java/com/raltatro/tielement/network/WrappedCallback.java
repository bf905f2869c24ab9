/*
 * Adapts ResultCallback to the library's ApiCallback by unwrapping the Response's data. Success
 * reports true with a null exception, and failure reports false with the exception. A null
 * callback turns both paths into no-ops.
 */
package com.raltatro.tielement.network;

import com.qualerix.commonlibrary.bean.Response;
import com.network.api.base.ApiCallback;
import com.network.api.base.ApiException;

public class WrappedCallback<T> extends ResultCallback<Response<T>> {

    private ApiCallback<T> callback;

    public WrappedCallback(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected void onDataReceived(Response<T> result) {
        if (callback != null) {
            callback.onResult(true, result.getData(), result, null);
        }
    }

    @Override
    protected void onDataError(Response<T> result, ApiException ex) {
        if (callback != null) {
            // result is null when the failure happened before any Response arrived, so both data
            // and response are passed as null.
            callback.onResult(false, result != null ? result.getData() : null, result, ex);
        }
    }

}
