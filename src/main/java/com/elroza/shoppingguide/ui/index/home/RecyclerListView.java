/*
 * Declares what a scrolling grid screen exposes to the code that drives it: the recycler and its
 * grid layout manager, the pull-to-load container, the float button with its page counter and
 * back-to-top parts, the cut line and the error layout. It also declares refreshList, which each
 * implementer defines.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    LinearLayout getLinearFloatBtnToTop();

    RecyclerView getRecyclerView();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    TextView getTvFloatBtnNumTotal();

    View getViewCutLine();

    LinearLayout getLinearErrorReload();

    void refreshList();
}
