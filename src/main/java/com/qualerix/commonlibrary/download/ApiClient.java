/*
 * Lazily builds one Retrofit download service and caches it in a static field for all later calls.
 */
package com.qualerix.commonlibrary.download;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

/**
 * desc  : 封装网络相关
 */
public class ApiClient {

    private static DownloadService2 service;

    public static DownloadService2 getService() {
        if (service != null)
            return service;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL comes from the download.host system property, or else the default; absolute
        // URLs passed with @Url replace it.
        retrofitBuilder.baseUrl(System.getProperty("download.host", "https://download.example/"));
        retrofitBuilder.client(client);
        // Lets service methods return RxJava 2 types such as Flowable.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        ApiClient.service = retrofit.create(DownloadService2.class);
        return service;
    }

}
