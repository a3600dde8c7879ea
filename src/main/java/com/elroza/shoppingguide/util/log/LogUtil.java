package com.elroza.shoppingguide.util.log;

import android.util.Log;

/** The app's log: plain messages, debug details and errors under one tag. */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
