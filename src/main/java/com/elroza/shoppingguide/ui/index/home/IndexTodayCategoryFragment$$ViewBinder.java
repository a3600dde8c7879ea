/*
 * Connects each @Bind field of IndexTodayCategoryFragment to its view in the inflated layout, and
 * later clears those fields. bind looks up every id in source, casts the view to the field's
 * declared type and assigns it. unbind sets the same eight fields back to null. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1086677.R;

public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the field's type; the quoted text names the field in that error.
        // SwipeToLoadLayout finds its scrolling child by the id swipe_target, so the goods list
        // must keep that id.
        target.recyclerGoodsList = finder.castView((View) finder.findRequiredView(source,
                R.id.swipe_target,
                "field 'recyclerGoodsList'"),
                R.id.swipe_target,
                "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.orderView = finder.castView((View) finder.findRequiredView(source,
                R.id.order_view_today_category,
                "field 'orderView'"),
                R.id.order_view_today_category,
                "field 'orderView'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source,
                R.id.image_error_reminder,
                "field 'imageErrorReminder'"),
                R.id.image_error_reminder,
                "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_error_reminder,
                "field 'tvErrorReminder'"),
                R.id.tv_error_reminder,
                "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source,
                R.id.btn_error_reload,
                "field 'btnErrorReload'"),
                R.id.btn_error_reload,
                "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_error_reload,
                "field 'linearErrorReload'"),
                R.id.linear_error_reload,
                "field 'linearErrorReload'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source,
                R.id.linear_loading,
                "field 'linearLoading'"),
                R.id.linear_loading,
                "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the old view tree be released after onDestroyView. Any
        // field read after this point is null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
