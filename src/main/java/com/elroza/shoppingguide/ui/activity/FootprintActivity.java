/*
 * Lists the goods stored as footprints in AppDatabase, read once when the screen is built and
 * shown through a GoodsListController without any network request.
 */
package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;

import java.util.List;

/** The goods pages the user opened, newest first. */
public class FootprintActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        List<GoodsNormalBean> footprints = AppDatabase.get(this).getFootprints();
        // The data is local, so no loading or error views are given; only the empty text, and the
        // list size serves as the total.
        new GoodsListController(this, (RecyclerView) findViewById(R.id.recycler_footprint))
                .states(null, findViewById(R.id.tv_footprint_empty), null, null)
                .show(footprints, footprints.size());
    }
}
