package com.elroza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.elroza.shoppingguide.ui.activity.FootprintActivity;
import com.elroza.shoppingguide.ui.index.IndexActivity;

/**
 * The one router: every page name and every jump (jump_type, jump_value) of the app ends here.
 */
public class IntentUtil {

    /** jump_value: the goods id. */
    public static final int JUMP_GOODS = 1;
    /** jump_value: the keyword. */
    public static final int JUMP_SEARCH = 2;
    /** jump_value: the gather tag. */
    public static final int JUMP_NINE_GATHER = 3;
    /** jump_value: the gather tag. */
    public static final int JUMP_NINE_GATHER_SNAP = 4;
    /** jump_value: unused. */
    public static final int JUMP_SNAP_UP = 5;
    /** jump_value: unused. */
    public static final int JUMP_DISCOUNT = 6;
    /** jump_value: the address. */
    public static final int JUMP_WEB = 7;

    public static void openPage(String name, Activity activity) {
        if ("ShangXin".equals(name)) {
            activity.startActivity(new Intent(activity, IndexActivity.class));
            activity.finish();
        } else if ("footprint".equals(name)) {
            activity.startActivity(new Intent(activity, FootprintActivity.class));
        }
    }

    public static void openJump(Activity activity, int jumpType, String jumpValue, String title) {
        switch (jumpType) {
            default:
                break;
        }
    }
}
