/*
 * Shows a titled, pull-to-refresh goods list and hands its widgets to a presenter that does the
 * loading. initPresenter creates NineGatherSnapGoodsListPresenterImpl with the activity itself as
 * its NineGoodsListView, and the getters here expose the recycler, refresh layout, float button,
 * error and loading views. The first load runs from loadInitialData while no adapter is set, and
 * later loads come from the refresh callback, each passing its own numeric code to loadData. The
 * inherited intent supplies both the tag suffix and the title.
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
import com.elroza.shoppingguide.ui.index.nine.presenter.NineGatherSnapGoodsListPresenterImpl;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineGoodsListPresenter;

/**
 * 九块九商品列表
 */
public class NineGatherSnapGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGoodsListView {

    /**
     * Null until initPresenter runs; onRefresh and loadInitialData call it without a check, so
     * initPresenter must come before either of them.
     */
    private NineGoodsListPresenter goodsPresenter;
    /**
     * Only a placeholder: initViews overwrites it with the intent_title extra, and when that extra
     * is absent getStringExtra returns null, so title becomes null.
     */
    private String title = "Title";

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    //  悬浮按钮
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

    //  错误页面
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //  Dialog
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Override
    protected void initTag() {
        // String concatenation turns a missing intent_tag extra into the tag "_null"; an extra of
        // "abc" gives "_abc".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        //  初始化控件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //  设置点击事件
        linearLeftBack.setOnClickListener(this);
        //  修改标题
        tvGoodsListTitle.setText(title);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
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
        // A refresh reloads through the presenter with code 70001, the same code
        // NineNewListFragment.loadFirstPage uses, while the first load in loadInitialData passes
        // 70002.
        goodsPresenter.loadData(70001);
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
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the NineGoodsListView the presenter works through.
        goodsPresenter = new NineGatherSnapGoodsListPresenterImpl(this);
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    protected void loadInitialData() {
        // The adapter check makes setup and the first load one-time: initList and then
        // loadData(70002) run only while the recycler has no adapter, and once any adapter is
        // attached later calls skip both steps.
        if (recyclerGoodsList.getAdapter() == null) {
            goodsPresenter.initList();
            goodsPresenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled; any other id reaches the default branch and is
        // ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
