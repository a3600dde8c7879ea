package com.elroza.shoppingguide.ui.index.nine.presenter;

/**
 * The 9.9 page: its navigation items and the tabs with their goods pages.
 */
public interface NineIndexPresenter {

    void loadData(int type);

    /** Reloads the page and ends the pull. */
    void refresh();
}
