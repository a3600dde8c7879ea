/*
 * Builds one 9.9 tab's GoodsListController filtered by the tab's id and loads the page set by
 * setPage. The tab's own swipe layout has refresh switched off, leaving the pull to the 9.9 page,
 * yet still serves the controller. initList must run before loadData, which uses controller.
 */
package com.elroza.shoppingguide.ui.index.nine.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.index.nine.NineNewListView;

/**
 * One tab's goods (nine_tab = the tab's id), paged by load-more at the list's end. The 9.9 page
 * owns the pull to refresh and the float button shared by its tabs.
 */
public class NineNewListPresenterImpl implements NineNewListPresenter {

    private final NineNewListView view;
    private GoodsListController controller;
    /**
     * The page loadData requests; 1 until setPage changes it.
     */
    private int page = 1;

    public NineNewListPresenterImpl(NineNewListView view) {
        this.view = view;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void initList() {
        RecyclerView recycler = view.getRecyclerGoodsList();
        // The recycler's parent must be a SwipeToLoadLayout, or the cast throws
        // ClassCastException.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) recycler.getParent();
        swipe.setRefreshEnabled(false);
        LinearLayout num = view.getFloatBtnNumLayout();
        // The current and total count views are found by id inside the float number layout rather
        // than through the view.
        controller = new GoodsListController(view.getHostActivity(), recycler)
                .filter("nine_tab", RequestParams.encode(view.getTabBean().getId()))
                .swipe(swipe)
                .floatButton(view.getFloatBtnLayout(), num,
                        (TextView) num.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) num.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout())
                .states(view.getLinearLoading(), view.getScrollLoadStatusBase().findViewById(R.id.relative_empty_base),
                        view.getLinearErrorReload(), view.getBtnErrorReload());
    }

    @Override
    public void loadData(int type) {
        // type is not read: each call loads the page last set.
        controller.load(page);
    }
}
