package com.network.api.base;

import com.qualerix.commonlibrary.bean.Response;

/**
 * Result of one request: data and response are set when they arrived, error only on failure.
 */
public interface ApiCallback<T> {

    void onResult(boolean success, T data, Response<T> response, ApiException error);
}
