package com.elroza.shoppingguide.ui.index.nine.presenter;

import com.elroza.shoppingguide.ui.index.nine.NineGoodsListView;

/**
 * The gather list's snap-up twin: the snap-up goods of the intent's tag.
 */
public class NineGatherSnapGoodsListPresenterImpl extends NineGoodsListPresenterImpl {

    public NineGatherSnapGoodsListPresenterImpl(NineGoodsListView view) {
        super(view);
    }

    @Override
    public void initList() {
        super.initList();
        controller.filter("snap_up", 1);
    }
}
