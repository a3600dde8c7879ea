/*
 * Carries one goods entry as a flat record of strings, ints and one nested DetailStoreBean, read
 * and written only through the getters and setters below. No method checks or converts a value, so
 * each field holds what its setter last received. Until then it holds the Java default: null for
 * the strings and dict, 0 for the ints.
 */
package com.elroza.shoppingguide.ui.detail.bean;

public class StoreGoodsBean
{
    private int ci;
    private int cn;
    /**
     * Both coupon fields are strings; nothing here parses them or ties the value to the id.
     */
    private String coupon_id;
    private String coupon_value;
    /**
     * The one nested object; getDict returns this same reference, so changes made through it show
     * up in this bean.
     */
    private DetailStoreBean dict;
    private String goods_id;
    private String goods_tag_icon;
    private String id;
    private String image;
    /**
     * is_new, is_tmall and is_video are ints, not booleans, and nothing here limits them to 0 or
     * 1.
     */
    private int is_new;
    private int is_tmall;
    private int is_video;
    /**
     * original_price and price are kept as text, so this class does no arithmetic or comparison on
     * them.
     */
    private String original_price;
    private String price;
    private String price_tag;
    private String sell_num;
    /**
     * An int, unlike the string-typed counts and prices; it reads 0 if never set.
     */
    private int start_time;
    private String title;
    private String type;
    
    public int getCi()
    {
        return this.ci;
    }
    
    public int getCn()
    {
        return this.cn;
    }
    
    public String getCoupon_id()
    {
        return this.coupon_id;
    }
    
    public String getCoupon_value()
    {
        return this.coupon_value;
    }
    
    public DetailStoreBean getDict()
    {
        return this.dict;
    }
    
    public String getGoods_id()
    {
        return this.goods_id;
    }
    
    public String getGoods_tag_icon()
    {
        return this.goods_tag_icon;
    }
    
    public String getId()
    {
        return this.id;
    }
    
    public String getImage()
    {
        return this.image;
    }
    
    public int getIs_new()
    {
        return this.is_new;
    }
    
    public int getIs_tmall()
    {
        return this.is_tmall;
    }
    
    public int getIs_video()
    {
        return this.is_video;
    }
    
    public String getOriginal_price()
    {
        return this.original_price;
    }
    
    public String getPrice()
    {
        return this.price;
    }
    
    public String getPrice_tag()
    {
        return this.price_tag;
    }
    
    public String getSell_num()
    {
        return this.sell_num;
    }
    
    public int getStart_time()
    {
        return this.start_time;
    }
    
    public String getTitle()
    {
        return this.title;
    }
    
    public String getType()
    {
        return this.type;
    }
    
    public void setCi(int ci)
    {
        this.ci = ci;
    }
    
    public void setCn(int cn)
    {
        this.cn = cn;
    }
    
    /**
     * Setters accept null and store the argument as is, with no copy or trimming.
     */
    public void setCoupon_id(String coupon_id)
    {
        this.coupon_id = coupon_id;
    }
    
    public void setCoupon_value(String coupon_value)
    {
        this.coupon_value = coupon_value;
    }
    
    public void setDict(DetailStoreBean dict)
    {
        this.dict = dict;
    }
    
    public void setGoods_id(String goods_id)
    {
        this.goods_id = goods_id;
    }
    
    public void setGoods_tag_icon(String goods_tag_icon)
    {
        this.goods_tag_icon = goods_tag_icon;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setImage(String image)
    {
        this.image = image;
    }
    
    public void setIs_new(int is_new)
    {
        this.is_new = is_new;
    }
    
    public void setIs_tmall(int is_tmall)
    {
        this.is_tmall = is_tmall;
    }
    
    public void setIs_video(int is_video)
    {
        this.is_video = is_video;
    }
    
    public void setOriginal_price(String original_price)
    {
        this.original_price = original_price;
    }
    
    /**
     * setPrice and setOriginal_price are independent; nothing keeps price at or below
     * original_price.
     */
    public void setPrice(String price)
    {
        this.price = price;
    }
    
    public void setPrice_tag(String price_tag)
    {
        this.price_tag = price_tag;
    }
    
    public void setSell_num(String sell_num)
    {
        this.sell_num = sell_num;
    }
    
    public void setStart_time(int start_time)
    {
        this.start_time = start_time;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
}
