/*
 * Drives one category page of the home: a HomeGoodsList whose cache key and cid filter both come
 * from the view's cid tag, so each category keeps its own stored first page. loadData dispatches
 * on the ICategoryPresenter codes: LOAD_REFRESH reloads page 1, LOAD_FIRST hooks the order-by bar,
 * and any other value does nothing.
 */
package com.elroza.shoppingguide.ui.index.home.presenter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.index.home.GoodsListView;
import com.elroza.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * The goods of one category (the goods query filtered by cid) in the order the bar sets.
 */
public class TodayCategoryPresenter extends HomeGoodsList implements ICategoryPresenter {

    private final GoodsListView view;

    public TodayCategoryPresenter(GoodsListView view) {
        // A cid tag of 12 gives the cache key home_category_12.
        super(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(), (OnRefreshListener) view,
                view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), "home_category_" + view.getCidTag());
        this.view = view;
    }

    @Override
    void setUp(GoodsListController list) {
        list.filter("cid", RequestParams.encode(view.getCidTag()))
                .states(view.getLinearLoading(), null, view.getLinearErrorReload(), view.getBtnReload());
    }

    @Override
    public void loadData(int type) {
        if (type == LOAD_REFRESH) {
            loadNetworkData();
        } else if (type == LOAD_FIRST) {
            view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
                @Override
                public void onOrderChange(int order) {
                    // Builds the list first if needed (list() runs setUp, which adds the cid
                    // filter), then adds the chosen order and reloads from page 1.
                    list().filter("order", order).load(1);
                }
            });
        }
    }
}
