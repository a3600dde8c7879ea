package com.elroza.shoppingguide.ui.detail.bean;

import com.elroza.shoppingguide.model.GoodsNormalBean;

/**
 * A recommended goods item of the goods page (RecommendHotBean.recommend).
 */
public class DetailRecommendBean extends GoodsNormalBean {
}
