package com.elroza.shoppingguide.ui.detail.bean;

/**
 * The store of a goods item (StoreGoodsBean.dict).
 */
public class DetailStoreBean {

    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }
}
