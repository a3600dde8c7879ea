package com.elroza.shoppingguide.ui.index.ddq.presenter;

/**
 * 首页 - 限时抢购 - 轮次列表Presenter
 */
public interface IndexDdqListPresenter {

    /** Sets up the round's goods list; before any request. */
    void init();

    /** 70004 first load, 70001 refresh: both load the round's first page. */
    void requestData(int requestCode);

    /** Makes the parent's float count and to-top button this list's, and shows its count. */
    void updatePosition(int position);
}
