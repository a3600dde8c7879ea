/*
 * Builds the query map for ApiService. Callers URL-encode each value with encode. build
 * stringifies the values, adds platform and app version, and returns the map that Retrofit sends
 * as already encoded.
 */
package com.elroza.shoppingguide.network;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The query of one request: callers encode each value, build adds what every request carries.
 */
public class RequestParams {

    public static String encode(String value) {
        try {
            // A null value becomes an empty string. URLEncoder writes spaces as "+", so these
            // become "%20", for example "a b" becomes "a%20b".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> build(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values are not encoded here, so a value the caller did not pass through encode goes
            // out raw.
            query.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // These are put after the caller's entries, so they override any caller keys named
        // platform or version.
        query.put("platform", "android");
        query.put("version", encode(versionName(context)));
        return query;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version. A null versionName also ends up empty
            // through encode.
            return "";
        }
    }
}
