package com.elroza.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The screen template: the layout of getLayoutId, bound; the launch intent; the tag (initTag);
 * the presenter (initPresenter); initViews; then the first load (loadInitialData).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initTag();
        initPresenter();
        initViews(savedInstanceState);
        loadInitialData();
    }

    public abstract int getLayoutId();

    protected void initTag() {
    }

    public void initPresenter() {
    }

    public abstract void initViews(Bundle savedInstanceState);

    protected void loadInitialData() {
    }

    @Override
    public void onClick(View v) {
    }
}
