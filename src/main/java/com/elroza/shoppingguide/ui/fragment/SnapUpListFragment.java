/*
 * Shows a snap-up goods list and leaves loading to a SnapUpListPresenter, which reaches views
 * through the SnapUpListView getters. onCreateView binds the views. initView configures the list,
 * marks it prepared and runs lazyLoad once. lazyLoad then chooses between a first load and only
 * reporting the scroll position. Unlike the discount list, visibility changes are only logged and
 * are not passed to the presenter. The title, search, filter, countdown and time views come from
 * the host SnapUpNewActivity saved in onAttach.
 */
package com.elroza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.presenter.fragment.SnapUpListPresenterImpl;
import com.elroza.shoppingguide.presenter.fragment.contract.SnapUpListPresenter;
import com.elroza.shoppingguide.ui.activity.SnapUpNewActivity;
import com.elroza.shoppingguide.ui.fragment.view.SnapUpListView;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elroza.shoppingguide.util.SpaceItemDecoration;
import com.elroza.shoppingguide.util.log.LogUtil;

/**
 * Uses the same lazy-load pattern as DiscountListFragment, but takes no banner argument.
 * Pull-to-refresh is switched off in initView.
 */
public class SnapUpListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        SnapUpListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initPresenter and called in lazyLoad and onRefresh without a null check, so it
     * must exist by then.
     */
    private SnapUpListPresenter presenter;
    /**
     * Static and shared by every instance, and separate from DiscountListFragment's own
     * visibleState. onPause writes 0 and onResume writes 1.
     */
    public static int visibleState = 0;
    /**
     * Stays -1 until initRootView reads the cid argument.
     */
    private int categoryId = -1;
    /**
     * Set in onAttach by casting the context, so any other host type throws ClassCastException;
     * the five activity-backed getters read through it.
     */
    SnapUpNewActivity activity;
    private int flag = 0;

    /**
     * 生成当前片段实体
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // cid is boxed to an Integer, which getInt in initRootView reads back.
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound fields exist from here until onDestroyView unbinds them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SnapUpNewActivity) context;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; unlike DiscountListFragment, lazyLoad here has no null check on
        // the list.
        ButterKnife.unbind(this);
    }

    /**
     * 片段隐藏停留后再显示时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Only logs; the presenter is not told about visibility here.
        if (isPrepared) {
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the container adds the view itself.
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Needs the arguments from newInstance: without them getArguments() is null and this
        // throws, and a missing cid reads as 0.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad" + "--isVisible-->" + isFragmentVisible);
        // Does nothing until the views are prepared and the fragment is visible. initView sets
        // isPrepared and then calls this once.
        if (isFragmentVisible && isPrepared) {
            // Position 1 is the default; a return visit below replaces it with the last visible
            // row.
            presenter.setCurrentPosition(1);
            // No adapter yet means nothing has been shown, so this is the first load.
            if (recyclerGoodsList.getAdapter() == null) {
                // With no mActivity, the first load is skipped on this call.
                if (mActivity != null) {
                    //首次进入 数据获取
                    presenter.initData();
                    // The first load passes 70004, while onRefresh passes 70001.
                    presenter.loadData(70004);
                }
            } else {
                // For example, with rows 0 to 5 on screen this reports 5 instead of the 1 set
                // above.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10014, 5));
        // Must be set before lazyLoad, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
        //初始化 SwipeToLoadLayout
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // With refresh disabled, a pull does not start onRefresh, though the listener is still
        // set.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Passes 70001, the same value DiscountListFragment uses for refresh.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTitleLayout() {
        return activity.getTitleLayout();
    }

    @Override
    public LinearLayout getSearchLayout() {
        return activity.getSearchLayout();
    }

    @Override
    public LinearLayout getFilterLayout() {
        return activity.getFilterLayout();
    }

    @Override
    public TextView getCountdownText() {
        // The countdown and time text exist only on this view contract and come from the host
        // activity; both getters throw before onAttach.
        return activity.getCountdownText();
    }

    @Override
    public TextView getTimeText() {
        return activity.getTimeText();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
