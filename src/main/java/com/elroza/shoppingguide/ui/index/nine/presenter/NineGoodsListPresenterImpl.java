/*
 * Builds the gather list screen's GoodsListController in initList and reloads page 1 on each
 * loadData. initList must run before loadData, since controller is null until then; a subclass
 * calls super.initList and then adds filters to the protected controller.
 */
package com.elroza.shoppingguide.ui.index.nine.presenter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.index.nine.NineGoodsListView;

/**
 * The gather list: the goods of the intent's tag (gather_tag), paged, with the float button.
 */
public class NineGoodsListPresenterImpl implements NineGoodsListPresenter {

    private final NineGoodsListView view;
    protected GoodsListController controller;

    public NineGoodsListPresenterImpl(NineGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        SwipeToLoadLayout swipe = view.getSwipeToLoadLayout();
        // The tag is taken from the intent extra intent_tag and encoded before it becomes the
        // gather_tag filter.
        controller = new GoodsListController(view.getActivity(), view.getRecyclerGoodsList())
                .filter("gather_tag", RequestParams.encode(view.getActivityIntent().getStringExtra("intent_tag")))
                .swipe(swipe)
                .floatButton(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(),
                        view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop())
                .states(view.getLinearLoading(), null, view.getLinearErrorReload(), view.getBtnErrorReload());
        // The screen answers the pull itself (its onRefresh calls loadData).
        swipe.setOnRefreshListener((OnRefreshListener) view.getActivity());
    }

    @Override
    public void loadData(int type) {
        // type is not read: first load and refresh alike load page 1.
        controller.load(1);
    }
}
