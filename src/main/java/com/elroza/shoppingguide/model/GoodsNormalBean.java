/*
 * A goods list item as the list rows show it, with getters and setters and no logic of its own.
 * AppDatabase turns lists of these into JSON with Gson for the footprint cache, so the field names
 * are the stored JSON keys. Renaming a field makes footprints that were saved before read back
 * without that value.
 */
package com.elroza.shoppingguide.model;

/**
 * One goods item of a list, as the goods list items show it. Prices and counts are text.
 */
public class GoodsNormalBean {

    /**
     * AppDatabase.addFootprint compares items by this id with equals(), so an item passed there,
     * and each stored footprint, needs a non-null id.
     */
    private String id;
    private String image;
    private String goods_tag_icon;
    private String price_tag;
    private String coupon_value;
    private int is_new;
    private int is_video;
    private String title;
    /**
     * Prices, coupon values and sales counts are kept as the text the server sends. Nothing here
     * parses them or checks their format.
     */
    private String price;
    private String sell_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
