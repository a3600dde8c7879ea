package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品列表
 */
public interface GoodsListView {
    /**
     * 获取RelativeLayout
     */
    RelativeLayout getRelativeFloatBtn();
    /**
     * 获取TextView
     */
    TextView getTvFloatBtnNumTotal();
    /**
     * 获取TextView
     */
    TextView getTvFloatBtnNumCurrent();
    /**
     * 获取Activity
     */
    Activity getHostActivity();
    /**
     * 获取BetterRecyclerView
     */
    BetterRecyclerView getRecyclerView();
    /**
     * 获取String
     */
    String getCidTag();
    /**
     * 获取SwipeToLoadLayout
     */
    SwipeToLoadLayout getSwipeToLoadLayout();
    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearFloatBtnNum();
    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearFloatBtnToTop();
    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearErrorReload();
    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearLoading();
    /**
     * 获取GoodsListOrderByView
     */
    GoodsListOrderByView getOrderByView();
    /**
     * 获取Button
     */
    Button getBtnReload();
    /**
     * 获取View
     */
    View getViewCutLine();
    /**
     * 获取GridLayoutManager
     */
    GridLayoutManager getGridLayoutManager();
}
