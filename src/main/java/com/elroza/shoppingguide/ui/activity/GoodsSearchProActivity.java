/*
 * Hosts the search fragment in its container and can start a search at once. initViews adds the
 * fragment only on a fresh start, and onPostCreate hands the EXTRA_SEARCH_KEYWORD value to that
 * fragment's searchFor.
 */
package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;
import com.elroza.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * The search page: hosts DtkSearchFragment.
 */
public class GoodsSearchProActivity extends BaseActivity {

    /** Extra: the Goods_Search_Hot_New whose word the search box shows. */
    public static final String EXTRA_SEARCH_DATA_FROM = "intent_search_data_from";
    /** Extra: a keyword searched at once (the search jump). */
    public static final String EXTRA_SEARCH_KEYWORD = "intent_search_keyword";

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put two in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_search_fragment, DtkSearchFragment.newInstance("search")).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart, by which point the fragment added in initViews can be
        // found by its container id.
        String keyword = intent.getStringExtra(EXTRA_SEARCH_KEYWORD);
        // On recreation the keyword is not searched again, so a restored page is not overwritten
        // by the launch keyword.
        if (savedInstanceState == null && keyword != null) {
            ((DtkSearchFragment) getSupportFragmentManager().findFragmentById(R.id.frame_search_fragment)).searchFor(keyword);
        }
    }
}
