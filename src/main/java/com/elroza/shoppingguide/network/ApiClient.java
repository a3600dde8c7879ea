package com.elroza.shoppingguide.network;

/**
 * The API client. The system property {@value #BASE_URL_PROPERTY}, where set, replaces the base
 * address that the callers name, so that a server on this machine answers.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "shoppingguide.api.url";
    public static final String DEFAULT_BASE_URL = "http://mapi.example/";

    public static String getBaseUrl() {
        return resolveBaseUrl(DEFAULT_BASE_URL);
    }

    static String resolveBaseUrl(String baseUrl) {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        return setting == null || setting.isEmpty() ? baseUrl : setting;
    }
}
