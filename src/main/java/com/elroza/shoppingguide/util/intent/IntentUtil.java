/*
 * Has two entry points: openPage maps a fixed page name to a screen, and openJump maps a jump type
 * number to a screen and hands that screen the value and title. Goods, snap-up, discount and web
 * jumps pass them under EXTRA_VALUE and EXTRA_TITLE through start; search and the two gather lists
 * use their own extra keys. An unknown name or type opens nothing.
 */
package com.elroza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.activity.DiscountActivity;
import com.elroza.shoppingguide.ui.activity.SnapUpNewActivity;
import com.elroza.shoppingguide.ui.activity.WebViewActivity;
import com.elroza.shoppingguide.ui.detail.GoodsDetailActivity;
import com.elroza.shoppingguide.ui.activity.FootprintActivity;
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

    /** Extras of a screen opened by a jump: its jump_value and title. */
    public static final String EXTRA_VALUE = "jump_value";
    /**
     * Both keys are put on every screen opened through start.
     */
    public static final String EXTRA_TITLE = "jump_title";

    public static void openPage(String name, Activity activity) {
        // "ShangXin" starts the index screen and finishes the caller, so the caller leaves the
        // back stack; "footprint" opens on top of the caller.
        if ("ShangXin".equals(name)) {
            activity.startActivity(new Intent(activity, IndexActivity.class));
            activity.finish();
        } else if ("footprint".equals(name)) {
            activity.startActivity(new Intent(activity, FootprintActivity.class));
        }
    }

    public static void openJump(Activity activity, int jumpType, String jumpValue, String title) {
        switch (jumpType) {
            case JUMP_SEARCH:
                activity.startActivity(new Intent(activity, GoodsSearchProActivity.class)
                        .putExtra(GoodsSearchProActivity.EXTRA_SEARCH_KEYWORD, jumpValue));
                break;
            case JUMP_GOODS:
                // Goods, snap-up, discount and web jumps all go through start.
                start(activity, GoodsDetailActivity.class, jumpValue, title);
                break;
            case JUMP_SNAP_UP:
                start(activity, SnapUpNewActivity.class, jumpValue, title);
                break;
            case JUMP_DISCOUNT:
                start(activity, DiscountActivity.class, jumpValue, title);
                break;
            case JUMP_WEB:
                start(activity, WebViewActivity.class, jumpValue, title);
                break;
            case JUMP_NINE_GATHER:
            case JUMP_NINE_GATHER_SNAP:
                // The two gather types share this branch: jumpType picks the list screen, and both
                // get the title and value as "intent_title" and "intent_tag".
                activity.startActivity(new Intent(activity, jumpType == JUMP_NINE_GATHER
                        ? NineGatherGoodsListActivity.class : NineGatherSnapGoodsListActivity.class)
                        .putExtra("intent_title", title).putExtra("intent_tag", jumpValue));
                break;
            // Any type other than 1 to 7 opens nothing.
            default:
                break;
        }
    }

    private static void start(Activity activity, Class<? extends Activity> screen, String jumpValue, String title) {
        // Both extras are put on every call, even when the value or title is null.
        activity.startActivity(new Intent(activity, screen).putExtra(EXTRA_VALUE, jumpValue).putExtra(EXTRA_TITLE, title));
    }
}
