package com.elroza.shoppingguide.ui.detail.bean;

/**
 * A recommended goods item of the goods page (RecommendHotBean.recommend). Nothing reads its fields yet.
 */
public class DetailRecommendBean {
}
