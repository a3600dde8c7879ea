package com.elroza.shoppingguide.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. The system property {@value #BASE_URL_PROPERTY}, where set, replaces the base
 * address that the callers name, so that a server on this machine answers.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "shoppingguide.api.url";
    public static final String DEFAULT_BASE_URL = "http://mapi.example/";

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    public static String getBaseUrl() {
        return resolveBaseUrl(DEFAULT_BASE_URL);
    }

    static String resolveBaseUrl(String baseUrl) {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        return setting == null || setting.isEmpty() ? baseUrl : setting;
    }

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
