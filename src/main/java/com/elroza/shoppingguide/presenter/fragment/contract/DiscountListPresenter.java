package com.elroza.shoppingguide.presenter.fragment.contract;

public interface DiscountListPresenter extends SnapUpListPresenter {

    /** The countdown runs only while the page is shown. */
    void onVisibilityChanged(boolean visible);
}
