/*
 * Base for category screens. BaseActivity's onCreate calls initViews to set the title and click
 * listeners, then loadInitialData to fetch the categories. setClasses either shows the error block
 * or builds a pager with one createPage fragment per category and links the tab strip to it.
 * Subclasses supply only the title resource and the page fragment, and pages reach the title,
 * search and filter views through the public getters.
 */
package com.elroza.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.model.ResponseData;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;
import com.elroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The frame of the snap-up and discount screens: a tab strip of the server's categories over a
 * pager of one list page per category, under the title, search and filter views.
 */
public abstract class GoodsClassActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_class;
    }

    /**
     * getTitleId is a subclass hook, so the title is fixed per screen.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleId());
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.linear_search).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and the search bar opens the search page. Only the error-reload
        // button is registered besides these, so the last branch is a retry.
        if (v.getId() == R.id.tv_back) {
            finish();
        } else if (v.getId() == R.id.linear_search) {
            startActivity(new Intent(this, GoodsSearchProActivity.class));
        } else {
            loadInitialData();
        }
    }

    @Override
    protected void loadInitialData() {
        // The loading view shows and the error view hides for every attempt, including retries.
        findViewById(R.id.linear_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getGoodsClasses(RequestParams.build(Collections.<String, Object>singletonMap(
                        "r", RequestParams.encode("goods/class")), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<GoodsClassBean>>>() {
                    @Override
                    public void call(ResponseData<List<GoodsClassBean>> response) {
                        // Null data is passed on as is, and setClasses shows it as an error, just
                        // like a failed request.
                        setClasses(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setClasses(null);
                    }
                });
    }

    private void setClasses(final List<GoodsClassBean> classes) {
        findViewById(R.id.linear_loading).setVisibility(View.GONE);
        // Loading always ends; the error block shows exactly when there are no categories.
        findViewById(R.id.linear_error_reload).setVisibility(classes == null ? View.VISIBLE : View.GONE);
        if (classes == null) {
            return;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_goods_class);
        // A new adapter is built on each successful load, over the list captured here; an empty
        // list gives a pager with no pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager needs a page it lacks, so createPage must build a
                // fresh fragment for that category.
                return createPage(classes.get(position));
            }

            @Override
            public int getCount() {
                return classes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the category names, which the tab strip reads through the
                // pager.
                return classes.get(position).getName();
            }
        });
        ((CustomTabLayout) findViewById(R.id.tab_goods_class)).setViewPager(viewPager);
    }

    /**
     * The three getters look the views up on each call and belong to this shared layout.
     */
    public RelativeLayout getTitleLayout() {
        return (RelativeLayout) findViewById(R.id.relative_title);
    }

    public LinearLayout getSearchLayout() {
        return (LinearLayout) findViewById(R.id.linear_search);
    }

    public LinearLayout getFilterLayout() {
        return (LinearLayout) findViewById(R.id.linear_filter);
    }

    protected abstract int getTitleId();

    protected abstract Fragment createPage(GoodsClassBean goodsClass);
}
