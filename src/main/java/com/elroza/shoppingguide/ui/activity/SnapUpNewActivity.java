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

    private static SnapUpNewActivity current;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        current = this;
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
        return (RelativeLayout) current.findViewById(R.id.relative_title);
    }

    public static LinearLayout getSearchLayout() {
        return (LinearLayout) current.findViewById(R.id.linear_search);
    }

    public static LinearLayout getFilterLayout() {
        return (LinearLayout) current.findViewById(R.id.linear_filter);
    }

    public static TextView getCountdownText() {
        return (TextView) current.findViewById(R.id.tv_countdown);
    }

    public static TextView getTimeText() {
        return (TextView) current.findViewById(R.id.tv_time);
    }
}
