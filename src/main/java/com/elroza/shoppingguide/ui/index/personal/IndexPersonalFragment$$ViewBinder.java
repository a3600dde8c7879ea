/*
 * Wires IndexPersonalFragment's widget fields to the views of an inflated layout and later clears
 * them again. bind looks up twenty-five views by resource id in source, casts each to its field's
 * declared type and stores it on target. unbind sets the same twenty-five fields back to null.
 * Between the two calls the fragment's getters return live views; before bind and after unbind
 * they return null. ButterKnife locates this binder by its class name when the fragment calls
 * ButterKnife.bind.
 */
package com.elroza.shoppingguide.ui.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;

/**
 * 视图绑定
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * T is bounded by IndexPersonalFragment, so bind can write the fragment's package-private
     * fields directly. That access only works while the binder sits in the same package as the
     * fragment.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local view is reused for every lookup. Each pair of statements first finds
        // the raw View and then casts it, so a missing id and a wrong widget type fail at
        // different steps.
        View view;
        // findRequiredView fails instead of returning null when source has no view with this id.
        // The quoted string names the field in the error text, so each string has to match the
        // field assigned on the next line.
        view = (View) finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
        // castView reports a mismatch between the layout's widget and PullToZoomScrollViewEx as an
        // error that again carries the field name, instead of a bare ClassCastException.
        target.zoomScrollViewPersonal = (PullToZoomScrollViewEx) finder.castView(view, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
        view = (View) finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        target.imagePersonalTopLogo = (ImageView) finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'");
        target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyOrder'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
        target.linearToMycar = (LinearLayout) finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
        target.linearToLogistics = (LinearLayout) finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        target.linearToAfterSale = (LinearLayout) finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        target.linearPersonalClearCache = (LinearLayout) finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        // tvPersonalCacheSize is bound like the rows around it, but the fragment never gives it a
        // click listener; the presenter reaches it through getTvPersonalCacheSize.
        view = (View) finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        target.tvPersonalCacheSize = (TextView) finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        // From here two parallel groups of five views are bound, first with the suffix Old and
        // then with Pro. Both follow the same order: update row, version-name row, remind text,
        // version name, notification text.
        view = (View) finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        view = (View) finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        view = (View) finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        // The id linear_download_status carries no Pro in its name, yet it fills
        // linearDownloadStatusPro. This pairing decides what the fragment's
        // getLinearDownloadStatusPro returns.
        view = (View) finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        // The last field keeps an underscore name. The fragment exposes it through
        // getTvPersonalAppUpdateDownloadStatus.
        view = (View) finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    }
    /**
     * unbind only drops the references held on target and leaves the views themselves untouched.
     * Its field list has to stay in step with bind, or a field would keep pointing at a view of a
     * layout that is gone.
     */
    @Override
    public void unbind(T target) {
        target.zoomScrollViewPersonal = null;
        target.imagePersonalTopLogo = null;
        target.linearToMyOrder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.tvPersonalCacheSize = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
    }
}
