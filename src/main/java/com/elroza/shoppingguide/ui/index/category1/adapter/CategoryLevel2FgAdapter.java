/*
 * Builds one CategoryLevel2Fg for each pager position from the CategoryLevel2Base at that
 * position. As a state pager adapter it can destroy pages that go off screen and calls getItem
 * again to rebuild them.
 */
package com.elroza.shoppingguide.ui.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elroza.shoppingguide.ui.index.category1.CategoryLevel2Fg;
import com.elroza.shoppingguide.ui.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page per level-1 category, each showing that category's items.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    /**
     * Swaps the list and notifies the pager; the default position handling keeps pages that
     * already exist, so only pages built afterwards read the new list.
     */
    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fg.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
