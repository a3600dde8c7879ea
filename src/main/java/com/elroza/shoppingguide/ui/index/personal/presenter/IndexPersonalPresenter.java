/*
 * Declares the personal page's actions: setup, loading, cache clearing, sharing, update checks and
 * page jumps.
 */
package com.elroza.shoppingguide.ui.index.personal.presenter;

public interface IndexPersonalPresenter {
    void init();
    void loadData();
    void clearCache();
    void shareApp();
    void checkUpdateOld();
    void checkUpdatePro();
    void toTradePage(int page);
    void toPersonalPage(int page);
}
