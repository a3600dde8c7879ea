/*
 * Tests whether a string is null or empty by delegating to Android's TextUtils.
 */
package com.elroza.shoppingguide.ui.index.category.util;

import android.text.TextUtils;

public class StringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
