/*
 * Shows a page made of a top navigation list, a tab strip and a view pager inside a collapsing app
 * bar with pull-to-refresh, and hands all data work to a NineIndexPresenterImpl. initRootView
 * inflates the layout and stores the swipe, coordinator and app bar views in static fields.
 * initView adds the tab layout, caches the floating-button views in further static fields and ties
 * refresh to the app bar offset. The presenter reads and fills the views through the NineIndexView
 * getters, starts the first load from lazyLoad and reloads from onRefresh. Other classes reach the
 * static views through the static getters, and onDestroyView releases them.
 */
package com.elroza.shoppingguide.ui.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineIndexPresenter;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineIndexPresenterImpl;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexNineNewFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, NineIndexView {


    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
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
     * These views are static, so every instance shares them and the most recently initialised
     * instance wins. ButterKnife.unbind does not clear them; onDestroyView does while they are
     * still this instance's.
     */
    private static LinearLayout floatBtnNumLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrentText;
    private static TextView floatNumTotalText;
    /**
     * Found inside the indicator layout that initView adds to indicatorBase, so it stays null
     * until initView has run; getTabLayout hands it to the presenter.
     */
    private CustomTabLayout customTabLayout;
    /**
     * These are assigned in initRootView, and initView dereferences swipeLayout and
     * appBarLayout, so initRootView must run first.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses. It is shared by all instances and is not reset in onDestroyView.
     */
    public static int appBarOffset = 0;

    /**
     * Created in initPresenter; lazyLoad and onRefresh both dereference it, so it must exist
     * before either of them runs.
     */
    NineIndexPresenter presenter;

    /**
     * Returns the shared view. It is null before any instance has run initView and after the
     * instance that owns it has run onDestroyView.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Stores the given tag in the fragment's arguments under the key "tag".
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // statEnabled comes from BaseFragment; when it is false, nothing is recorded on hide.
        if (statEnabled) {
            StatAgent.recordResume();
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared only turns true at the end of initView, so a call made while the fragment is
        // visible but its views are not built yet does nothing.
        if (isFragmentVisible && isPrepared) {
            try {
                // A pager that already has an adapter means data has arrived, so showing the
                // fragment again does not reload it.
                if (viewpager.getAdapter() == null) {
                    // Any exception from the load is logged, not thrown.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        // Passing false lets the inflater take layout params from indicatorBase without attaching
        // the view, so addView attaches it exactly once.
        indicatorBase.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));

        // This lookup succeeds only because the line above has already added the indicator layout
        // to indicatorBase.
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);

        swipeLayout.setOnRefreshListener(this);
        // Refresh starts out disabled and is turned on only once the app bar listener reports an
        // offset of 0 or more.
        swipeLayout.setRefreshEnabled(false);

        // These views are looked up by hand from rootView rather than bound, so unbind never nulls
        // them: onDestroyView does.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 仅在AppBar完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, an offset of 0 enables refresh, while -120 after scrolling up
                // disables it until the bar is fully expanded again.
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // This flag must be set before the call, or the guard in lazyLoad rejects it.
        // Calling here covers a fragment that became visible before its views were ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the NineIndexView, so the presenter works on the views that the
        // getters below expose.
        presenter = new NineIndexPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is recorded as the class's simple name followed by the suffix, for example
        // IndexNineNewFragment_九块九.
        StatAgent.recordPage(getClass().getSimpleName() + "_九块九");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the three static views are taken from this tree
        // straight away.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Called by swipeLayout, which initView registered this fragment with, and only reachable
        // while the offset listener keeps refresh enabled.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls the eight @Bind fields. The static views are released too,
        // unless a newer instance has replaced them, so they keep no destroyed view alive.
        ButterKnife.unbind(this);
        // getView still returns this instance's view here. Example: fragment A is created, then
        // fragment B; when A is destroyed, swipeLayout holds B's view, the check fails and B's
        // views stay.
        if (swipeLayout == getView().findViewById(R.id.swipeToLoadLayout)) {
            floatBtnNumLayout = null;
            floatBtnLayout = null;
            floatToTopLayout = null;
            floatNumCurrentText = null;
            floatNumTotalText = null;
            swipeLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is ignored: any key code other than back returns true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

}
