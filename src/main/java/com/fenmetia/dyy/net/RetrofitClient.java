/*
 * Keeps one process-wide client whose APIService is rebuilt whenever the configured base url
 * changes, and can make extra services on other base urls. Every service shares the single
 * OkHttpClient, so all calls pass through the same interceptor.
 */
package com.fenmetia.dyy.net;

import com.fenmetia.dyy.constant.Constants;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend API: OkHttp with PublicParamInterceptor, Gson replies, Flowable calls. The
 * base url is Constants.CompleteBaseUrl unless the system property duu.baseUrl names another.
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final String baseUrl;
    private final OkHttpClient client;
    private final APIService api;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        client = new OkHttpClient.Builder().addInterceptor(new PublicParamInterceptor()).build();
        api = create(baseUrl);
    }

    /**
     * The setting is read on every call, so a changed duu.baseUrl gives a client for the new host.
     */
    public static synchronized RetrofitClient getInstance() {
        String url = System.getProperty("duu.baseUrl", Constants.CompleteBaseUrl);
        // The urls are compared as strings, so a url that differs only by a trailing slash still
        // counts as a change and builds a new client.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitClient(url);
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }

    /**
     * An API on another base url, resolved against the configured one, so a relative url stays on
     * the configured host.
     */
    public APIService getBaseApi(String baseUrl) {
        // A relative path such as v2/ against a base ending in /api/ gives /api/v2/ on the same
        // host, while an absolute url keeps its own host.
        return create(HttpUrl.get(this.baseUrl).resolve(baseUrl).toString());
    }

    private APIService create(String baseUrl) {
        // Retrofit throws if the base url's path does not end with a slash, so callers of
        // getBaseApi must pass one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }
}
