package com.elroza.shoppingguide.ui.detail.bean;

import com.elroza.shoppingguide.model.GoodsNormalBean;

/**
 * A best-selling goods item of the goods page (RecommendHotBean.sales).
 */
public class DetailSalesBean extends GoodsNormalBean {
}
