/*
 * Lists the views and data that one tab's goods list shares with code holding it as this type.
 * NineNewListFragment implements it and passes itself to NineNewListPresenterImpl, giving access
 * to the list, loading and error views, the tab bean and the host activity.
 */
package com.elroza.shoppingguide.ui.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elroza.shoppingguide.ui.index.nine.bean.NineNewTabBean;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Implemented by NineNewListFragment. The float button layouts are shared
 * through IndexNineNewFragment rather than owned per fragment.
 */
public interface NineNewListView {

    Activity getHostActivity();

    LinearLayout getFloatToTopLayout();

    NestedScrollView getScrollLoadStatusBase();

    LinearLayout getLinearLoading();

    BetterRecyclerView getRecyclerGoodsList();

    /**
     * Can return null when the fragment's arguments held no tab bean.
     */
    NineNewTabBean getTabBean();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
