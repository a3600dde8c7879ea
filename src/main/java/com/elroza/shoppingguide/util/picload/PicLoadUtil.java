package com.elroza.shoppingguide.util.picload;

/**
 * Picture addresses: a server path becomes an absolute address on the API host.
 */
public class PicLoadUtil {

    public static String getPicUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return com.elroza.shoppingguide.network.ApiClient.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
