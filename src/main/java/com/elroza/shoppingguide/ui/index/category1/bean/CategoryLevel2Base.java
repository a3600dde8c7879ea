/*
 * Groups a level-1 category's id and name with the rows its pager page shows;
 * CategoryLevel2FgAdapter builds one page per instance, and CategoryLevel2Fg takes the row list by
 * reference.
 */
package com.elroza.shoppingguide.ui.index.category1.bean;

import com.elroza.shoppingguide.ui.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * One page of the super category pager: its category and its items.
 */
public class CategoryLevel2Base {

    private String c_id;
    private String c_name;
    /**
     * Must be set before the page is built, because CategoryLevel2Fg counts and binds its rows
     * from this list.
     */
    private List<CategoryLevel2> categoryLevel2;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
