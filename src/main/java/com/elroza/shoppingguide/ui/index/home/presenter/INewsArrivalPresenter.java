package com.elroza.shoppingguide.ui.index.home.presenter;

/**
 * The home's newest goods (page 0).
 */
public interface INewsArrivalPresenter {

    /** The page is shown; lastVisible is its list's last visible item. */
    void setPageState(int lastVisible);

    /** Shows the list last stored. */
    void loadCacheData();

    /** Loads page 1 from the server, stores and shows it, and ends the refresh. */
    void loadNetworkData();
}
