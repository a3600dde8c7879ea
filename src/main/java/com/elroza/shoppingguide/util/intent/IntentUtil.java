package com.elroza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.elroza.shoppingguide.ui.index.IndexActivity;

/**
 * The one router: every page name and jump of the app ends here.
 */
public class IntentUtil {

    public static void openPage(String name, Activity activity) {
        if ("ShangXin".equals(name)) {
            activity.startActivity(new Intent(activity, IndexActivity.class));
            activity.finish();
        }
    }
}
