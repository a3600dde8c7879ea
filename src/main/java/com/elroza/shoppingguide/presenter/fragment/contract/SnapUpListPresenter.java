package com.elroza.shoppingguide.presenter.fragment.contract;

public interface SnapUpListPresenter {

    /** Sets up the page's list and countdown; called once, before the first loadData. */
    void initData();

    /** 70004 the first load, 70001 a refresh: both load the first page. */
    void loadData(int type);

    void setCurrentPosition(int position);
}
