package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.widget.DragFloatView;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.MyGridView;
import com.elroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页分类
 */
public interface TodayNewsView {
    /**
     * 获取viewPager
     */
    HackyViewPager getViewPager();

    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearIndexTitleLogo();
    /**
     * 获取CustomTabLayout
     */
    CustomTabLayout getTabLayout();

    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearErrorReload();


    /**
     * 获取DragFloatView
     */
    DragFloatView getDragFloatView();

    /**
     * 获取TextView
     */
    TextView getTvTitleTodayHotSearchDesc();
    /**
     * 获取ImageView
     */
    ImageView getImageTitleTodayLogo();
    /**
     * 获取Activity
     */
    Activity provideActivity();
    /**
     * 获取Fragment
     */
    BaseFragment getFragment();
    /**
     * 获取MyGridView
     */
    MyGridView getGridTodayDeployPop();
    /**
     * 获取LinearLayout
     */
    LinearLayout getLinearFloatClose();
    /**
     * 获取ImageView
     */
    ImageView getImageFloatContent();
    /**
     * 获取View
     */
    View getViewCutLineIndicator();

}
