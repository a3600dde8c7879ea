package com.elroza.shoppingguide.util.common;

import android.content.Context;

public class ScreenUtil {

    /** dp to whole pixels on the context's screen, rounded. */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
