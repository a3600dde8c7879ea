package com.elroza.shoppingguide.ui.index.nine.presenter;

/**
 * The goods of a 9.9 gather list screen (the intent's tag).
 */
public interface NineGoodsListPresenter {

    void initList();

    void loadData(int type);
}
