/*
 * Drives the home's page 0: a HomeGoodsList cached under home_news whose goods query carries order
 * 1. The list gets no reload button of its own (the fourth states argument is null), so setUp, run
 * once when the list is first built, wires the error block's button to the view's refreshList.
 */
package com.elroza.shoppingguide.ui.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app1086677.R;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.index.home.RecyclerListView;

/**
 * The newest goods (the goods query ordered newest first); the error block's reload reloads the
 * whole home.
 */
public class NewsArrivalPresenter extends HomeGoodsList implements INewsArrivalPresenter {

    private final RecyclerListView view;

    public NewsArrivalPresenter(RecyclerListView view) {
        // The view is cast to OnRefreshListener, so it must implement it or construction throws
        // ClassCastException; HomeGoodsList registers it on the swipe when the list is built.
        super(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(), (OnRefreshListener) view,
                view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), "home_news");
        this.view = view;
    }

    @Override
    void setUp(GoodsListController list) {
        list.filter("order", 1).states(null, null, view.getLinearErrorReload(), null);
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refreshList();
            }
        });
    }
}
