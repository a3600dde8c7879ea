package com.elroza.shoppingguide.ui.activity;

import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.ui.fragment.DiscountListFragment;

/**
 * The discount screen: a DiscountListFragment per category with its banner title. The pages
 * reach the screen's views through the getters of GoodsClassActivity.
 */
public class DiscountActivity extends GoodsClassActivity {

    @Override
    protected int getTitleId() {
        return R.string.discount_title;
    }

    @Override
    protected Fragment createPage(GoodsClassBean goodsClass) {
        return DiscountListFragment.newInstance(Integer.parseInt(goodsClass.getCid()), goodsClass.getBanner_title());
    }
}
