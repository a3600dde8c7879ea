/*
 * Shows a titled list of goods with pull-to-refresh, a back button, floating buttons, an error
 * view with a reload button and a loading view, and leaves all loading to a
 * NineGoodsListPresenterImpl. The page title and tag come from the intent_title and intent_tag
 * extras of the launching intent. The presenter gets the activity, its intent and every view
 * through the NineGoodsListView getters. loadInitialData starts the first load once, and onRefresh
 * reloads.
 */
package com.elroza.shoppingguide.ui.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineGoodsListPresenter;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineGoodsListPresenterImpl;

/**
 * 九块九活动商品列表
 */
public class NineGatherGoodsListActivity extends BaseActivity implements
        OnRefreshListener, NineGoodsListView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * The back button: a click on it finishes the activity in onClick.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * Replaced in initViews by the intent_title extra; if the extra is missing the field becomes
     * null, so this default is only seen when initViews never runs.
     */
    private String pageTitle = "Title";

    private NineGoodsListPresenter presenter;

    @Override
    protected void initTag() {
        // Prefixes the extra with an underscore; if the extra is missing, the result is the string
        // "_null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pageTitle = intent.getStringExtra("intent_title");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Passing this compiles only because a supertype makes the activity a
        // View.OnClickListener; clicks then arrive in onClick.
        linearLeftBack.setOnClickListener(this);

        tvGoodsListTitle.setText(pageTitle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with code 70001, while the first load in loadInitialData uses
        // 70002.
        presenter.loadData(70001);
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view. loadInitialData and onRefresh dereference
        // it, so it must be created before either of them runs.
        presenter = new NineGoodsListPresenterImpl(this);
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    protected void loadInitialData() {
        // A missing adapter is taken to mean nothing has loaded yet. presenter.initList runs before
        // the first request and is never repeated on refresh.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(70002);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the back button fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }


}
