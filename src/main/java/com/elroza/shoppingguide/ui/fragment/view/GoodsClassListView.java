package com.elroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a category page of the snap-up or discount screen gives its presenter: its own views and
 * the screen's title, search and filter views.
 */
public interface GoodsClassListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getTitleLayout();

    LinearLayout getSearchLayout();

    LinearLayout getFilterLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
