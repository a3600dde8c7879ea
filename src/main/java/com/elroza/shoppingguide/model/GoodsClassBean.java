package com.elroza.shoppingguide.model;

/**
 * A category of the snap-up and discount screens (r = goods/class); banner_title heads its
 * discount page.
 */
public class GoodsClassBean {

    private String cid;
    private String name;
    private String banner_title;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getBanner_title() {
        return banner_title;
    }
}
