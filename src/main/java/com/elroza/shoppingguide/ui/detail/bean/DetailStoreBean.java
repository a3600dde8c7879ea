package com.elroza.shoppingguide.ui.detail.bean;

/**
 * The store of a goods item (StoreGoodsBean.dict). Nothing reads its fields yet.
 */
public class DetailStoreBean {
}
