/*
 * Defines what the personal-page presenter may ask of its view: the host Activity plus the
 * version, update, cache-size, share, download-status and header-image widgets.
 * IndexPersonalFragment implements it by returning its bound fields, so each widget getter returns
 * null outside the bound period.
 */
package com.elroza.shoppingguide.ui.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    Activity getHostActivity();
    TextView getTvPersonalVersionNameOld();
    TextView getTvPersonalVersionNameNotificationOld();
    TextView getTvPersonalVersionNameRemindPro();
    TextView getTvPersonalCacheSize();
    LinearLayout getLinearPersonalShare();
    LinearLayout getLinearPersonalUpdateOld();
    TextView getTvPersonalVersionNameRemindOld();
    LinearLayout getLinearPersonalUpdatePro();
    LinearLayout getLinearVersionNamePro();
    TextView getTvPersonalVersionNamePro();
    TextView getTvPersonalVersionNameNotificationPro();
    LinearLayout getLinearDownloadStatusPro();
    TextView getTvPersonalAppUpdateDownloadStatus();
    ImageView getImagePersonalTopLogo();
}
