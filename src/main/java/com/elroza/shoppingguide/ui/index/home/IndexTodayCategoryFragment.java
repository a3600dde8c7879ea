/*
 * Shows one second-level category's goods as a two-column grid with pull-to-refresh and an
 * order-by view, and leaves the loading work to a TodayCategoryPresenter. The fragment is that
 * presenter's view: it exposes its list, layout manager, swipe layout, order-by view, error and
 * loading panels, and the category id read from its arguments. Loading is lazy and starts only
 * once the layout is prepared and the fragment is visible. Page-view reports are paired in
 * onVisible and onInvisible under a name built from the category.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.home.presenter.ICategoryPresenter;
import com.elroza.shoppingguide.ui.index.home.presenter.TodayCategoryPresenter;
import com.elroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elroza.shoppingguide.util.PageNameUtil;
import com.elroza.shoppingguide.util.SpaceItemDecoration;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

/**
 * 首页分类商品列表
 */
public class IndexTodayCategoryFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, GoodsListView {
    /**
     * Created in initPresenter with this fragment as its view. Every load and page-state request
     * in this class goes through it.
     */
    private ICategoryPresenter presenter;
    /**
     * Category id as text, taken from the arguments. It stays empty only when that argument is
     * missing or empty. It is used as the cid tag and in the page name for statistics.
     */
    private String categoryLevel2 = "";
    /**
     * Two-column grid built in initView. It is null before initView runs, and lazyLoad reads it to
     * find the last visible item.
     */
    private GridLayoutManager layoutManager;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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

    /**
     * The int category is stored as a string through concatenation, so 5 becomes "5" and the
     * argument is never empty. The same concatenation turns a null tag into the text "null".
     */
    public static IndexTodayCategoryFragment newInstance(String tag, int categoryLevel2) {
        Bundle args = new Bundle();
        args.putString("categoryLevel2Str", categoryLevel2 + "");
        args.putString("tag", tag + "");
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page-end report is sent only while isFragmentVisible is still set after the base
        // call. It uses the same name that onVisible used to start the page.
        if (isFragmentVisible) {
            i.d();
            StatService.onPageEnd(mActivity.getApplicationContext(), PageNameUtil.getPageName("f_index_category", categoryLevel2));
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold, so whichever of initView or becoming visible happens last triggers
        // the load. Page state is reset to 1 first. With no adapter yet, the fragment requests
        // cached data, network data and a LOAD_FIRST load. Otherwise it sets the page state to the
        // last visible grid position, so returning to a filled list starts no new request.
        if (isFragmentVisible && isPrepared) {
            presenter.setPageState(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.loadCacheData();
                presenter.loadNetworkData();
                presenter.loadData(ICategoryPresenter.LOAD_FIRST);
            } else {
                presenter.setPageState(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Runs once the views are bound. isPrepared is set before lazyLoad is called, so a
        // fragment that is already visible loads at once; the refresh listener is attached before
        // that first request.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryPresenter(this);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * The float button views and the divider come from static accessors on
     * IndexTodayNewsFragment. The presenter therefore updates views shared with that fragment, not
     * views of this layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call returns the root view, and binding fills the @Bind fields from it. The
        // fields stay null until this returns and are cleared again by the unbind in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts the page-view report under the name formed from "f_index_category" and the
        // category, which matches the end report in onInvisible.
        i.b("首页列表_" + categoryLevel2);
        StatService.onPageStart(mActivity.getApplicationContext(), PageNameUtil.getPageName("f_index_category", categoryLevel2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        //获取二级分类标签
        String categoryLevel2Str = getArguments().getString("categoryLevel2Str");
        // A missing or empty argument leaves categoryLevel2 as the empty string.
        if (!TextUtils.isEmpty(categoryLevel2Str)) {
            categoryLevel2 = categoryLevel2Str;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryLevel2Str-->" + categoryLevel2);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The presenter reads the category through this tag. It is "" only when the argument was
     * missing or empty.
     */
    @Override
    public String getCidTag() {
        return categoryLevel2;
    }

    @Override
    public void onRefresh() {
        // A pull gesture on SwipeToLoadLayout lands here and asks the presenter for a LOAD_REFRESH
        // load, as opposed to the LOAD_FIRST load that lazyLoad requests.
        presenter.loadData(ICategoryPresenter.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base call nulls every bound view field. Getters such as
        // getRecyclerView then return null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Button getBtnReload() {
        return btnErrorReload;
    }

    @Override
    public View getViewCutLine() {
        return IndexTodayNewsFragment.getViewCutLine();
    }
}
