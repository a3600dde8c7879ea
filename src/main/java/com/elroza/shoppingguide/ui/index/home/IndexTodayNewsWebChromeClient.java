/*
 * Chrome client for the fragment's effects web view. Titles go to the default WebChromeClient
 * handling.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayNewsWebChromeClient extends WebChromeClient {
    final private IndexTodayNewsFragment fragment;

    IndexTodayNewsWebChromeClient(IndexTodayNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Progress changes are not passed to the base class, so nothing happens on them.
     */
    @Override
    public void onProgressChanged(WebView webview, int newProgress) {
    }
}
