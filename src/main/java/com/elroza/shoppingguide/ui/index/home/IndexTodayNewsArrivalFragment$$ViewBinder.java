/*
 * Binds the six @Bind view fields of IndexTodayNewsArrivalFragment to their views and later clears
 * them. bind looks up each id in source, casts the view to the field type and assigns it, while
 * unbind nulls the same six fields. The fragment binds in onCreateView and unbinds in
 * onDestroyView.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1086677.R;

public class IndexTodayNewsArrivalFragment$$ViewBinder<T extends IndexTodayNewsArrivalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type fails here, and the quoted text names the field
        // in the error. swipe_target is the id SwipeToLoadLayout looks for on its content child.
        target.recyclerNewsArrival = finder.castView((View) finder.findRequiredView(source,
                R.id.swipe_target,
                "field 'recyclerNewsArrival'"),
                R.id.swipe_target,
                "field 'recyclerNewsArrival'");
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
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
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the destroyed view tree be released. Later reads of these
        // fields yield null.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
