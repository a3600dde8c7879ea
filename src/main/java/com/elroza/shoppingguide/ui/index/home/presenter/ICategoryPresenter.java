package com.elroza.shoppingguide.ui.index.home.presenter;

/**
 * The goods of one home category (pages 1..n).
 */
public interface ICategoryPresenter {

    int LOAD_REFRESH = 70001;
    int LOAD_FIRST = 70002;

    /** The page is shown; lastVisible is its list's last visible item. */
    void setPageState(int lastVisible);

    /** Shows the category's list last stored. */
    void loadCacheData();

    /** Loads page 1 from the server, stores and shows it, and ends the refresh. */
    void loadNetworkData();

    /** LOAD_FIRST sets up the order-by bar; LOAD_REFRESH reloads page 1. */
    void loadData(int type);
}
