package com.elroza.shoppingguide.ui.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Implemented by NineGatherSnapGoodsListActivity and NineGatherGoodsListActivity. Their getters
 * return the fields their ViewBinders set, and unbind turns them all to null.
 */
public interface NineGoodsListView {

    LinearLayout getLinearFloatBtnToTop();

    Activity getActivity();

    Intent getActivityIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();
}
