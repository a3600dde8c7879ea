package com.elroza.shoppingguide.ui.index.nine.presenter;

/**
 * The goods of one 9.9 tab.
 */
public interface NineNewListPresenter {

    void setPage(int page);

    void initList();

    void loadData(int type);
}
