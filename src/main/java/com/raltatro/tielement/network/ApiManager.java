/*
 * Singleton that creates the Retrofit ApiService for a host taken from the tielement.api.host
 * system property, falling back to a default host. It also configures the shared OkHttp client
 * with the header, logging and signing interceptors.
 */
package com.raltatro.tielement.network;

import com.network.api.base.BaseApiManager;

import com.qualerix.commonlibrary.util.LoggerUtils;

import okhttp3.OkHttpClient;

public class ApiManager extends BaseApiManager {


    private ApiManager(){

    }

    public static ApiManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public ApiService getApiService(){
        // A new ApiService proxy is created on every call.
        return getRetrofit(System.getProperty("tielement.api.host", "https://api.app-backend.example")).create(ApiService.class);
    }

    @Override
    protected void configClient(OkHttpClient.Builder builder) {
        // Interceptors run in the order added, so the logger sees the Authorization header but not
        // the signature, ts or nonce headers that SignInterceptor adds later.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor(logMsg -> LoggerUtils.logMessageWithArgs(logMsg)));
        builder.addInterceptor(new SignInterceptor());
    }

    /**
     * The holder class is initialized on first access to INSTANCE, which gives lazy, thread-safe
     * construction without locking.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }
}
