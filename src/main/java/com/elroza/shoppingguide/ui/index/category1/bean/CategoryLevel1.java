/*
 * Holds a level-1 category's id and the title that CategoryLevel1TabAdapter shows on its tab.
 */
package com.elroza.shoppingguide.ui.index.category1.bean;

/**
 * One level-1 tab of the super category page.
 */
public class CategoryLevel1 {

    private String c_id;
    private String title;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
