package com.elroza.shoppingguide.util;

public class PageNameUtil {

    /** The statistics name of a page that shows one item, e.g. f_index_category_12. */
    public static String getPageName(String page, String id) {
        return page + "_" + id;
    }
}
