/*
 * Shows one category's goods in a vertical list and leaves loading to a DiscountListPresenter,
 * which reaches views through this class's DiscountListView getters. Views are bound by
 * ButterKnife in onCreateView. initView then configures the list, marks the fragment prepared and
 * runs lazyLoad. After that, onVisible and onInvisible pass visibility changes to the presenter.
 * lazyLoad and onRefresh call the presenter without a null check, so initPresenter must have run
 * first. The title, search and filter layouts come from the host DiscountActivity saved in
 * onAttach; the other views belong to this fragment.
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
import com.elroza.shoppingguide.presenter.fragment.DiscountListPresenterImpl;
import com.elroza.shoppingguide.presenter.fragment.contract.DiscountListPresenter;
import com.elroza.shoppingguide.ui.activity.DiscountActivity;
import com.elroza.shoppingguide.ui.fragment.view.DiscountListView;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elroza.shoppingguide.util.SpaceItemDecoration;
import com.elroza.shoppingguide.util.log.LogUtil;

/**
 * List screen for one category. The cid and banner title come in through newInstance and are read
 * back in initRootView. Loading waits until the fragment is both visible and prepared.
 */
public class DiscountListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        DiscountListView
{
    @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading) LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base) RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initPresenter; lazyLoad, onRefresh and the visibility methods reach the data
     * layer only through it.
     */
    private DiscountListPresenter presenter;
    /**
     * Static, so every instance of this fragment shares it. onPause sets it to 0 and onResume sets it to 1,
     * and whichever ran last decides the value.
     */
    public static int visibleState = 0;
    /**
     * Stays -1 until initRootView reads the cid argument.
     */
    private int categoryId = -1;
    /**
     * Empty string until initRootView replaces it with the argument value.
     */
    private String bannerTitle = "";
    /**
     * Set in onAttach by casting the context, so attaching to any host other than DiscountActivity
     * throws ClassCastException; the title, search and filter getters read from it.
     */
    DiscountActivity activity;
    private int flag = 0;

    /**
     * 生成当前片段实体
     */
    public static DiscountListFragment newInstance(int cid, String cBanner)
    {
        Bundle args = new Bundle();
        // cid is boxed to an Integer here, so getInt in initRootView still reads it back.
        args.putSerializable("cid", cid);
        args.putSerializable("cBanner", cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields are null before this line and again after onDestroyView unbinds.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        visibleState = 0;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        activity = (DiscountActivity) context;
    }

    @Override
    public void onItemClick(int position) {

    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after super.onDestroyView leaves every bound field null, and lazyLoad's null
        // check on the list depends on that.
        ButterKnife.unbind(this);
    }
    
    /**
     * 片段隐藏停留后再显示时调用
     */
    @Override
    protected void onVisible()
    {
        super.onVisible();
        // Before initView sets isPrepared the list is not configured, so visibility is not
        // forwarded.
        if (isPrepared)
        {
            LogUtil.log("DiscountListFragment_onVisible---->" + categoryId);
            // The presenter is checked here but not in lazyLoad or onRefresh.
            if (presenter != null)
            {
                presenter.onVisibilityChanged(true);
            }
        }
    }
    
    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (isPrepared)
        {
            if (presenter != null)
            {
                presenter.onVisibilityChanged(false);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates with attachToRoot false, so the container adds the view itself.
        rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        //获取cid
        // Relies on the arguments set by newInstance. Without them, getArguments() returns null
        // and this line throws. A missing cid reads as 0, and a missing cBanner as null.
        categoryId = getArguments().getInt("cid");
        bannerTitle = getArguments().getString("cBanner");
    }
    
    @Override
    protected void lazyLoad()
    {
        LogUtil.log("IndexDdqListFragment_lazyLoad" + "--isVisible-->" + isFragmentVisible);
        // Does nothing until the views are prepared and the fragment is visible. initView sets
        // isPrepared and then calls this once.
        if (isFragmentVisible && isPrepared)
        {
            // Position 1 is set first. If an adapter already exists, it is replaced by
            // layoutManager.findLastVisibleItemPosition().
            presenter.setCurrentPosition(1);
            // After onDestroyView unbinds, the list is null and this call does no loading.
            if (recyclerGoodsList != null)
            {
                // No adapter yet means nothing has been shown, so this is the first load.
                if (recyclerGoodsList.getAdapter() == null)
                {
                    // With no mActivity, the first load is skipped on this call.
                    if (mActivity != null)
                    {
                        //首次进入 数据获取
                        presenter.initData();
                        // The first load passes 70004, while onRefresh passes 70001.
                        presenter.loadData(70004);
                    }
                }
                else
                {
                    // On a return visit the adapter is kept and only the last visible row is
                    // reported. For example, with rows 0 to 7 on screen this sets position 7 in
                    // place of the 1 set above.
                    presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }
    
    @Override
    protected void initView()
    {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10015, 5));
        // Must be set before lazyLoad, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
        //初始化 SwipeToLoadLayout
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }
    
    @Override
    public void initPresenter()
    {
        presenter = new DiscountListPresenterImpl(this);
    }
    
    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads with 70001 instead of the first-load value.
        presenter.loadData(70001);
    }
    
    @Override
    public Activity getHostActivity()
    {
        return mActivity;
    }
    
    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }
    
    @Override
    public String getBannerTitle()
    {
        return bannerTitle;
    }
    
    @Override
    public int getCategoryId()
    {
        return categoryId;
    }
    
    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }
    
    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTitleLayout() {
        // Reads from the activity saved in onAttach; before attach that field is null and this
        // throws.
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
