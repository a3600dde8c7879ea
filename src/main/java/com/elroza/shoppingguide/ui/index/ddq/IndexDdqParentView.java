package com.elroza.shoppingguide.ui.index.ddq;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页 - 限时抢购 - 父页面View接口
 */
public interface IndexDdqParentView {
    /**
     * Contract the parent rush-buy page offers to its presenter: the host activity, the pager, the
     * indicator and the tab bar, reload, loading and error views.
     */
    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    RelativeLayout getTabBarLayout();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

}
