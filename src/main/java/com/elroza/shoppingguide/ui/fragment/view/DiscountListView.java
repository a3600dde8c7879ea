package com.elroza.shoppingguide.ui.fragment.view;

/**
 * A discount category page: also its banner title.
 */
public interface DiscountListView extends GoodsClassListView {

    String getBannerTitle();
}
