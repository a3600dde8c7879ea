package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.ui.fragment.DiscountListFragment;

/**
 * The discount screen: a DiscountListFragment per category with its banner title. The pages
 * reach the screen's views through the static getters.
 */
public class DiscountActivity extends GoodsClassActivity {

    private static DiscountActivity current;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        current = this;
    }

    @Override
    protected int getTitleId() {
        return R.string.discount_title;
    }

    @Override
    protected Fragment createPage(GoodsClassBean goodsClass) {
        return DiscountListFragment.newInstance(Integer.parseInt(goodsClass.getCid()), goodsClass.getBanner_title());
    }

    public static RelativeLayout getTitleLayout() {
        return (RelativeLayout) current.findViewById(R.id.relative_title);
    }

    public static LinearLayout getSearchLayout() {
        return (LinearLayout) current.findViewById(R.id.linear_search);
    }

    public static LinearLayout getFilterLayout() {
        return (LinearLayout) current.findViewById(R.id.linear_filter);
    }
}
