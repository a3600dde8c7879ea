/*
 * setViewPager rebuilds one centred text tab per page inside a horizontal strip and links the tabs
 * to the pager both ways: a tap sets the pager's page, and each page change calls select. select
 * colours and sizes every tab by whether it matches the pager's current item, then smoothly
 * scrolls that tab to the centre. setTextSizes can come before or after setViewPager, because
 * select reads the sizes each time; with no pager set, no tab is marked.
 */
package com.elroza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.util.common.ScreenUtil;

/**
 * A scrolling strip of text tabs over a ViewPager: one tab per page title, a tap selects its page,
 * and the selected tab is coloured and sized apart (setTextSizes).
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Sizes are in sp; both are 14 until setTextSizes, so until then the selected tab differs only
     * in colour.
     */
    private float selectedSize = 14;
    private float normalSize = 14;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        // The strip wraps its tabs' width, so it can scroll when the tabs are wider than the view.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selected, float normal) {
        selectedSize = selected;
        normalSize = normal;
        select();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removes the old tabs, so calling again rebuilds them from the given pager's adapter.
        strip.removeAllViews();
        // 12 dp on each side of every tab's text.
        int padding = ScreenUtil.dpToPx(getContext(), 12);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Final copy so each click listener keeps its own tab index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so a tap drives the pager that was set last.
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select();
            }
        });
        // Marks the current page straight away, because no page-change event fires for it.
        select();
    }

    private void select() {
        // -1 with no pager, which matches no tab.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedSize : normalSize);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == current ? R.color.color_theme : R.color.color_text_normal));
        }
        if (current >= 0 && current < strip.getChildCount()) {
            View tab = strip.getChildAt(current);
            // Centres the tab: a tab at 600 px, 120 px wide, in a 720 px view gives 600 - 300 =
            // 300. smoothScrollTo keeps the scroll inside its range, so the first tabs, whose
            // value is negative, stay at 0.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
