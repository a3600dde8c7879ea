package com.elroza.shoppingguide.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The search page (issue "Search page" completes it).
 */
public class GoodsSearchProActivity extends AppCompatActivity {

    /** Extra: the Goods_Search_Hot_New whose word the search box shows. */
    public static final String EXTRA_SEARCH_DATA_FROM = "intent_search_data_from";
}
