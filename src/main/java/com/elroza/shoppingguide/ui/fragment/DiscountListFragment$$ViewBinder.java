/*
 * Links the eight view fields of DiscountListFragment to the views with matching ids under source,
 * and clears them again. In bind, findRequiredView looks up each id and castView turns the result
 * into the field's type. Both calls get the same field description, so a failure can name the
 * field. unbind nulls the same eight fields, so the fragment holds no views after its view is
 * gone.
 */
package com.elroza.shoppingguide.ui.fragment;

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

/**
 * Assigns each annotated fragment field its view by id. ButterKnife.bind in onCreateView uses
 * this, and ButterKnife.unbind in onDestroyView reverses it.
 */
@SuppressWarnings("unchecked")
public class DiscountListFragment$$ViewBinder<T extends DiscountListFragment> implements ButterKnife.ViewBinder<T>
{
    
    /**
     * Each assignment stands alone; if an id is missing, findRequiredView throws, and fields
     * assigned before it stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Each line casts twice: first the lookup result to View for castView, then castView's
        // result to the field's declared class.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source,
                R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // A new @Bind field in the fragment needs a line like this here and a matching null
        // assignment in unbind.
        target.relativeEmptyBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }
    
    /**
     * Clears only the bound fields; layoutManager and presenter are not touched here.
     */
    @Override
    public void unbind(T target)
    {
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
