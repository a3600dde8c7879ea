package com.elroza.shoppingguide.ui.detail.bean;

/**
 * A best-selling goods item of the goods page (RecommendHotBean.sales). Nothing reads its fields yet.
 */
public class DetailSalesBean {
}
