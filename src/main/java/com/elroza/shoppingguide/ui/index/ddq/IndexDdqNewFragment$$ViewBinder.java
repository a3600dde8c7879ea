/*
 * Connects IndexDdqNewFragment's eight @Bind fields to views for ButterKnife. bind looks up each
 * id in source, casts the view to the field's type and assigns it on the target, and unbind sets
 * the same eight fields back to null. The fragment's onDestroyView calls ButterKnife.unbind, after
 * which getters such as getViewPager and getReloadButton return null.
 */
package com.elroza.shoppingguide.ui.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Writes the target's fields directly, which works because they are package-private and this class
 * sits in the same package.
 */
public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of another type throws, with the quoted field name in the
        // message, so fields assigned before the failing line stay set.
        target.relativeTabBac = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.recIndicator = (RecyclerIndicatorView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'");
        // lazyLoad asks the presenter for data only when this view pager exists and has no adapter
        // yet.
        target.viewpager = (HackyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.linearLoading = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order bind set them, without touching the views themselves.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
