package com.elroza.shoppingguide.data.prefs;

import android.content.Context;

/**
 * The home category chosen last (a push or a tap); "-1" when none is.
 */
public class TodayClassifyPrefs {

    private static final String FILE = "today_classify";
    private static final String KEY_SELECTED_CID = "selected_cid";

    public static String getSelectedCid(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_SELECTED_CID, "-1");
    }

    public static void saveSelectedCid(Context context, String cid) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_SELECTED_CID, cid).apply();
    }
}
