/*
 * Interface a vertical tab layout queries for its tab count and, per position, tab item, badge,
 * weight and height.
 */
package com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout;

/**
 * 描述：分类页面左侧布局接口类
 */
public interface TabAdapter {
    int getCount();

    VerticalTabLayout.TabItem getTabItem(int position);

    VerticalTabLayout.Badge getBadge(int position);

    int getTabWeight(int position);

    int getItemHeight(int position);
}
