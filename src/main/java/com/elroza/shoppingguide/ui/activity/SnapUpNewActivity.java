package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.ui.fragment.SnapUpListFragment;

/**
 * The snap-up screen: a SnapUpListFragment per category, with the countdown to the sale's end.
 * The pages reach the screen's views through the static getters.
 */
public class SnapUpNewActivity extends GoodsClassActivity {

    private static RelativeLayout titleLayout;
    private static LinearLayout searchLayout;
    private static LinearLayout filterLayout;
    private static TextView countdownText;
    private static TextView timeText;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleLayout = (RelativeLayout) findViewById(R.id.relative_title);
        searchLayout = (LinearLayout) findViewById(R.id.linear_search);
        filterLayout = (LinearLayout) findViewById(R.id.linear_filter);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        timeText = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.linear_countdown).setVisibility(View.VISIBLE);
    }

    @Override
    protected int getTitleId() {
        return R.string.snap_up_title;
    }

    @Override
    protected Fragment createPage(GoodsClassBean goodsClass) {
        return SnapUpListFragment.newInstance(Integer.parseInt(goodsClass.getCid()));
    }

    public static RelativeLayout getTitleLayout() {
        return titleLayout;
    }

    public static LinearLayout getSearchLayout() {
        return searchLayout;
    }

    public static LinearLayout getFilterLayout() {
        return filterLayout;
    }

    public static TextView getCountdownText() {
        return countdownText;
    }

    public static TextView getTimeText() {
        return timeText;
    }
}
