/*
 * Declares a streaming GET to any URL that returns the raw body, so large files need not fit in
 * memory.
 */
package com.qualerix.commonlibrary.download;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * desc  : DownloadService
 */
public interface DownloadService2 {

    @GET
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String fileUrl);

}
