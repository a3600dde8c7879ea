package com.elroza.shoppingguide.ui.index.category.util;

import android.content.res.Resources;

public class DensityUtil {

    /** dp to whole pixels on the device's screen, rounded. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
