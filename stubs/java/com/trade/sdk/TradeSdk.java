// Stand-in for a shopping platform's sign-in SDK: its trade pages are web pages of the API server.
package com.trade.sdk;

import android.app.Activity;

import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.util.intent.IntentUtil;

public class TradeSdk {

    public static void show(Activity activity, int page) {
        IntentUtil.openJump(activity, IntentUtil.JUMP_WEB, ApiClient.getBaseUrl() + "trade/" + page + ".html", null);
    }
}
