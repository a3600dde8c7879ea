/*
 * Supplies VerticalTabLayout with one plain title tab per level-1 category, in list order, with no
 * badge, a weight of 0 and the layout's default height. Counts and titles are read from the list
 * passed in at construction.
 */
package com.elroza.shoppingguide.ui.index.category1.adapter;

import android.app.Activity;

import com.elroza.shoppingguide.ui.index.category1.bean.CategoryLevel1;
import com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout.TabAdapter;
import com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * One tab per level-1 category, showing its title.
 */
public class CategoryLevel1TabAdapter implements TabAdapter {

    private final List<CategoryLevel1> list;

    /**
     * The activity is not kept. The list is stored by reference, so later changes to it show up in
     * getCount and getTabItem.
     */
    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Read in the loop bound while setTabAdapter builds the tabs.
        return list.size();
    }

    @Override
    public VerticalTabLayout.TabItem getTabItem(int position) {
        return new VerticalTabLayout.TabItem(list.get(position).getTitle());
    }

    @Override
    public VerticalTabLayout.Badge getBadge(int position) {
        return null;
    }

    @Override
    public int getTabWeight(int position) {
        return 0;
    }

    /** 0: the layout's tab height. */
    @Override
    public int getItemHeight(int position) {
        return 0;
    }
}
