/*
 * Wires IndexDdqNewListFragment's list, swipe layout and error, loading and empty-state fields to
 * their views by resource id, and clears them again. bind runs when the fragment calls
 * ButterKnife.bind on its inflated view in onCreateView, and unbind runs from ButterKnife.unbind
 * in onDestroyView, so the fields hold views between those two calls.
 */
package com.elroza.shoppingguide.ui.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends com.elroza.shoppingguide.ui.index.ddq.IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws if the id is missing from
        // the layout, and castView fails if the view has another type, so a layout change shows up
        // here at bind time rather than later.
        View view;
        // The quoted text only names the target field in the error message.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = (RelativeLayout) finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // Each of the eight bound fields is set to null, so the fragment holds no views after its
        // view is destroyed. Code that touches these fields after onDestroyView will see null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
