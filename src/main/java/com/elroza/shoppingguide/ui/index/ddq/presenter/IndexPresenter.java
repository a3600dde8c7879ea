package com.elroza.shoppingguide.ui.index.ddq.presenter;

/**
 * 首页 - 限时抢购 - 父页面Presenter
 */
public interface IndexPresenter {

    /** The rounds from the server into the indicator and the pager, opening on the running one. */
    void loadData();
}
