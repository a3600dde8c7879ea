package com.elroza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.elroza.shoppingguide.ui.index.nine.NineGatherGoodsListActivity;
import com.elroza.shoppingguide.ui.index.nine.NineGatherSnapGoodsListActivity;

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
        }
    }

    public static void openJump(Activity activity, int jumpType, String jumpValue, String title) {
        switch (jumpType) {
            case JUMP_NINE_GATHER:
            case JUMP_NINE_GATHER_SNAP:
                activity.startActivity(new Intent(activity, jumpType == JUMP_NINE_GATHER
                        ? NineGatherGoodsListActivity.class : NineGatherSnapGoodsListActivity.class)
                        .putExtra("intent_title", title).putExtra("intent_tag", jumpValue));
                break;
            default:
                break;
        }
    }
}
