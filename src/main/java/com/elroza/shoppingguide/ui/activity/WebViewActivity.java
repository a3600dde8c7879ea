/*
 * Opens the intent's EXTRA_VALUE address in a web view under the EXTRA_TITLE title; the back
 * button is its only click target.
 */
package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;
import com.elroza.shoppingguide.ui.widget.XWebView;
import com.elroza.shoppingguide.util.intent.IntentUtil;

/**
 * A plain web page: the jump's address, under the jump's title.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra(IntentUtil.EXTRA_TITLE));
        findViewById(R.id.tv_back).setOnClickListener(this);
        XWebView webView = (XWebView) findViewById(R.id.web_view);
        // With a plain WebViewClient set, links open inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra(IntentUtil.EXTRA_VALUE));
    }

    @Override
    public void onClick(View v) {
        // Back is the only view registered, so any click closes the screen.
        finish();
    }
}
