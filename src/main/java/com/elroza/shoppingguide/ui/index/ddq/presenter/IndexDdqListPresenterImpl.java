/*
 * Sets up one rush-buy round's goods list on a GoodsListController. The list is filtered by the
 * round's encoded value and wired to the page's swipe, loading, empty and error views. Because the
 * parent's float count and to-top button are shared by all rounds, updatePosition binds them to
 * this list again.
 */
package com.elroza.shoppingguide.ui.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.index.ddq.IndexDdqListView;

/**
 * One round's goods: the shared goods list filtered by the round, with the parent page's float
 * count and to-top button.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsListController list;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        list = new GoodsListController(view.getHostActivity(), view.getRecyclerView())
                .filter("round", RequestParams.encode(view.getRoundBean().getRound()))
                .swipe(view.getSwipeToLoadLayout())
                .states(view.getLoadingLayout(), view.getEmptyView(), view.getErrorLayout(), view.getReloadButton());
        // init binds the float views at once; updatePosition ignores its position argument.
        updatePosition(0);
    }

    @Override
    public void requestData(int requestCode) {
        list.load(1);
    }

    @Override
    public void updatePosition(int position) {
        // Before init there is no controller, so the call is dropped.
        if (list == null) {
            return;
        }
        View floatBtn = view.getFloatBtn();
        list.floatButton(floatBtn, view.getFloatBtnNum(),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTop());
        // Passes the idle scroll state right away, without waiting for a scroll event.
        list.updateFloat(RecyclerView.SCROLL_STATE_IDLE);
    }
}
