/*
 * Shows the newest-arrivals list as a two-column grid with pull-to-refresh. A NewsArrivalPresenter
 * does the loading, and this fragment serves as its view. Loading starts lazily once the layout is
 * prepared and the fragment is visible: the first time it requests cached and network data, and
 * when an adapter already exists it only updates the page state. Pull-to-refresh and refreshList
 * also reach IndexTodayNewsFragment through its static methods. Visibility changes toggle
 * isShowTop and start or end page-view reports under one fixed page name.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.home.presenter.INewsArrivalPresenter;
import com.elroza.shoppingguide.ui.index.home.presenter.NewsArrivalPresenter;
import com.elroza.shoppingguide.util.SpaceItemDecoration;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

/**
 * 最新发布
 */
public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RecyclerListView {

    /**
     * Created in initPresenter with this fragment as its view.
     */
    private INewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * All three flags are set to true in lazyLoad. isShowTop is also set to true in onVisible and
     * reset to false in onInvisible. Both isShowTop and isOtherBuyTimerStart appear in the
     * lifecycle debug logs.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isLoaded = false;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Only the tag goes into the arguments, and it is put as given, so a null tag stays null.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment fragment) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment1 = new IndexTodayNewsArrivalFragment();
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // isShowTop is cleared before this check. The page-end report is sent only while
        // isFragmentVisible is still set after the base call, under the same fixed name that
        // onVisible starts.
        if (isFragmentVisible) {
            i.d();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Loading waits until the layout is prepared and the fragment is visible, whichever comes
        // last. Page state is reset to 1 and the three flags are set. A list without an adapter
        // requests cached and network data. A list that already has an adapter only gets its page
        // state set to the last visible grid position, so no new request is made.
        if (isFragmentVisible && isPrepared) {
            presenter.setPageState(1);
            isOtherBuyTimerStart = true;
            isLoaded = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadCacheData();
                presenter.loadNetworkData();
            } else {
                presenter.setPageState(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    protected void initView() {
        // isPrepared is set before lazyLoad so that a fragment that is already visible loads at
        // once. The refresh listener is attached only after that first load request.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10001, 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NewsArrivalPresenter(this);
    }

    /**
     * The float button views and the divider are static views of IndexTodayNewsFragment, shared
     * with the enclosing fragment.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding fills the @Bind fields from the view the base call returns. They are null before
        // this call and null again after onDestroyView unbinds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Marks the list as shown and starts the page-view report that onInvisible ends under the
        // same name.
        isShowTop = true;
        i.b("首页列表_精选");
        StatService.onPageStart(mActivity.getApplicationContext(), "首页");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Only inflates the layout; unlike the category list, this fragment reads nothing from its
        // arguments.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initView builds the grid.
        return layoutManager;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // A pull first asks IndexTodayNewsFragment to reload its presenter, then requests fresh
        // network data for this list. No cache read happens on this path.
        IndexTodayNewsFragment.reloadPresenter();
        presenter.loadNetworkData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so getRecyclerView and the other view getters return null
        // until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View getViewCutLine() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }


    @Override
    public void refreshList() {
        // Reloading is handed to IndexTodayNewsFragment as a whole instead of going through this
        // fragment's presenter.
        IndexTodayNewsFragment.reloadAll();
    }
}
