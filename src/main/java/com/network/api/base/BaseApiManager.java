/*
 * Lazily builds one OkHttpClient, which the subclass configures through configClient, and caches
 * one Retrofit per base URL on top of it. Each Retrofit uses a Jackson converter built from
 * JsonUtils.createMapper and RxJava2 call adapters. getRetrofit is synchronized, so concurrent
 * callers share one client and one Retrofit per URL.
 */
package com.network.api.base;

import com.qualerix.commonlibrary.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds one OkHttp client (interceptors from configClient) and one Retrofit per base url.
 */
public abstract class BaseApiManager {

    private OkHttpClient client;
    /**
     * Keyed by the exact baseUrl string, so two spellings of the same address get separate
     * Retrofit instances.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    protected abstract void configClient(OkHttpClient.Builder builder);

    protected synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // The client is built on the first Retrofit request, so configClient runs at most once
            // per manager instance.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                configClient(builder);
                client = builder.build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create(JsonUtils.createMapper()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
