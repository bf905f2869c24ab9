package com.qualerix.commonlibrary.download;

import g.e0;

import j.s;
import j.v.a.h_2;

import java.util.concurrent.TimeUnit;

/**
 * desc  : 封装网络相关
 */
public class ApiClient {

    private static DownloadService2 service;

    public static DownloadService2 getService() {
        if (service != null)
            return service;
        e0.b_2 builder = new e0.b_2();
        builder.b(15L, TimeUnit.SECONDS);
        builder.a(15L, TimeUnit.SECONDS);
        e0 client = builder.a();
        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.a(System.getProperty("download.host", "https://download.example/"));
        retrofitBuilder.a(client);
        retrofitBuilder.a(h_2.a());
        s retrofit = retrofitBuilder.a();
        ApiClient.service = retrofit.a(DownloadService2.class);
        return service;
    }

}
