package com.elroza.shoppingguide.ui.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.model.RushBuyRoundBean;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页 - 限时抢购轮次列表Fragment - FragView接口
 */
public interface IndexDdqListView {
    /**
     * Contract the round-list presenter uses to reach the list, its state views and the round
     * bean. In IndexDdqNewListFragment the float button, coordinator and app-bar
     * getters return views owned by the parent page.
     */
    Activity getHostActivity();

    LinearLayoutManager getLayoutManager();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getEmptyView();

    Button getReloadButton();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    LinearLayout getFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

}
