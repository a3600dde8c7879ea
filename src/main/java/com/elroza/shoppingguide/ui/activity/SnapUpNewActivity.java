package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.ui.fragment.SnapUpListFragment;

/**
 * The snap-up screen: a SnapUpListFragment per category, with the countdown to the sale's end.
 * The pages reach the screen's views through its getters and those of GoodsClassActivity.
 */
public class SnapUpNewActivity extends GoodsClassActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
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

    public TextView getCountdownText() {
        return (TextView) findViewById(R.id.tv_countdown);
    }

    public TextView getTimeText() {
        return (TextView) findViewById(R.id.tv_time);
    }
}
