package com.elroza.shoppingguide.ui.index.nine.bean;

import java.io.Serializable;

/**
 * One tab of the 9.9 page: its id (the goods' nine_tab) and title.
 */
public class NineNewTabBean implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
