package com.elroza.shoppingguide.ui.detail.bean;

import com.elroza.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * The goods page's data (r = goods/detail): the goods, its pictures, the recommended and
 * best-selling goods, and the same store's goods.
 */
public class GoodsDetailBean {

    private GoodsNormalBean goods;
    private List<String> pics;
    private RecommendHotBean recommend_hot;
    private List<StoreGoodsBean> store_goods;

    public GoodsNormalBean getGoods() {
        return goods;
    }

    public List<String> getPics() {
        return pics;
    }

    public RecommendHotBean getRecommend_hot() {
        return recommend_hot;
    }

    public List<StoreGoodsBean> getStore_goods() {
        return store_goods;
    }
}
