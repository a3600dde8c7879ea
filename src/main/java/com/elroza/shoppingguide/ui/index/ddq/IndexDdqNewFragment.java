package com.elroza.shoppingguide.ui.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.ddq.presenter.IndexPresenter;
import com.elroza.shoppingguide.ui.index.ddq.presenter.IndexPresenterImpl;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class IndexDdqNewFragment extends BaseFragment implements IndexDdqParentView {

    /**
     * These views are static so other classes can reach them through the getters without holding
     * the fragment. Each initRootView call replaces them with the newest instance's views, and
     * onDestroyView releases them while they are still this instance's.
     */
    public static CoordinatorLayout coordinatorLayout;
    private static LinearLayout floatBtnNum, floatBtnToTop;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout floatBtn;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private IndexPresenter presenter;
    /**
     * Holds the last AppBarLayout offset: 0 with the bar fully expanded, and negative as it
     * collapses.
     */
    public static int scrollOffset = 0;

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }


    /**
     * 获取 Coordinator 布局
     */
    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    /**
     * 获取 AppBarLayout 布局
     */
    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * Returns false for KEYCODE_BACK and true for every other key code. The event argument is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    public static IndexDdqNewFragment newInstance(String keyword_title) {
        Bundle args = new Bundle();
        // The title is stored in the arguments under the key "tag".
        args.putString("tag", keyword_title);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end is reported only while isFragmentVisible is set, so an end without a recorded start
        // is not sent.
        if (isFragmentVisible) {
            StatService.onPageEnd(getContext(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing loads until initView has set isPrepared, and only while the fragment is
        // visible.
        if (isFragmentVisible && isPrepared) {

            try {
                // Data is requested only while the pager has no adapter yet. Any exception here is
                // logged instead of thrown.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        // appBarLayout must already be set by initRootView before this runs.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // isPrepared must be set before lazyLoad, or its guard would skip the first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getContext(), "咚咚抢");
        // For this class the page name reported to StatAgent is "IndexDdqNewFragment_咚咚抢".
        StatAgent.onPageStart(getClass().getSimpleName()+"_咚咚抢");//统计 Fragment 页面
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The float-button and layout views are looked up by hand and stored statically. The @Bind
        // fields are not set here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so getters such as getViewPager return null
        // afterwards. The static views are released too, unless a newer instance has replaced
        // them, so they keep no destroyed view alive.
        ButterKnife.unbind(this);
        if (appBarLayout == getView().findViewById(R.id.app_bar_layout)) {
            coordinatorLayout = null;
            floatBtnNum = null;
            floatBtnToTop = null;
            appBarLayout = null;
            floatBtn = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
