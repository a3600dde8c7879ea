package com.elroza.shoppingguide.model;

import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * The reply of the search word actions (hot words, category words, related words).
 */
public class ResponseSearchWords {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
