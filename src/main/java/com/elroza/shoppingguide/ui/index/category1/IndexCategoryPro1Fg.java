/*
 * Shows a two-level category browser: a vertical tab list of top-level categories beside a
 * vertical pager holding one page of sub-items per category. initRootView inflates the layout and
 * fills the static activity, tabLayout and viewPager. initView wires the search bar and the
 * tab/page sync listeners, then marks the fragment prepared and calls lazyLoad. Once the fragment
 * is visible and prepared, lazyLoad sets the search keyword and, while the pager has no adapter,
 * calls loadCategories. That method requests the category tree off the main thread, maps each
 * entry to one tab and one page, and hands both lists to the static setters. On failure it shows a
 * reload panel instead.
 */
package com.elroza.shoppingguide.ui.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.category.bean.CategoryLevel2;
import com.elroza.shoppingguide.ui.index.category.bean.ResponseCategoryPro;
import com.elroza.shoppingguide.ui.index.category.util.DensityUtil;
import com.elroza.shoppingguide.ui.index.category.util.StringUtil;
import com.elroza.shoppingguide.ui.index.category1.adapter.CategoryLevel1TabAdapter;
import com.elroza.shoppingguide.ui.index.category1.adapter.CategoryLevel2FgAdapter;
import com.elroza.shoppingguide.ui.index.category1.bean.CategoryLevel1;
import com.elroza.shoppingguide.ui.index.category1.bean.CategoryLevel2Base;
import com.elroza.shoppingguide.ui.index.category1.widget.VerticalViewPager;
import com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout.CheckableTabView;
import com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.elroza.shoppingguide.ui.index.home.presenter.TodayNewsPresenter;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.elroza.shoppingguide.util.common.ScreenUtil;
import com.xckj.stat.sdk.core.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Of the listener methods, onRefresh is the only one that does work: it reruns loadCategories.
 */
public class IndexCategoryPro1Fg extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These are static, so every instance shares them. initRootView reassigns them, and the
     * static setTabData and setSubCategories act on whichever view was inflated last.
     * onDestroyView releases them while they are still this instance's.
     */
    static FragmentActivity activity;
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter adapter;
    /**
     * Written by setSearchKeyword, then read, or replaced with a default, when the search bar is
     * clicked.
     */
    Goods_Search_Hot_New hotSearchWord;

    public static IndexCategoryPro1Fg newInstance() {
        // The Bundle is empty, so no arguments reach the fragment.
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置搜索栏关键词
     */
    private void setSearchKeyword() {
        // tvSearch is null once the views are unbound. The keyword is then skipped.
        if (tvSearch == null) {
            return;
        }

        List<Goods_Search_Hot_New> hotSearchList = TodayNewsPresenter.hotSearchList;
        LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
        // Starts as a fresh object, so if no entry has assign == 1, the keyword is whatever
        // getName returns for an unset one. With entries A(0), B(1), C(1) the loop overwrites
        // twice and C wins.
        hotSearchWord = new Goods_Search_Hot_New();
        // 取最后一个被指定的热搜词
        Iterator<Goods_Search_Hot_New> it = hotSearchList.iterator();
        while (it.hasNext()) {
            Goods_Search_Hot_New gshn = it.next();
            if (gshn.getAssign() == 1) {
                hotSearchWord = gshn;
            }
        }
        String keyword = hotSearchWord.getName();
        // isEmpty is true for both null and "", and either case falls back to the default text.
        if (!TextUtils.isEmpty(keyword)) {
            tvSearch.setText(keyword);
        } else {
            tvSearch.setText("搜索");
        }
    }

    /**
     * Keeps the tab list and the pager in step both ways, by position. tabLayout and viewPager
     * must already be set by initRootView, since this dereferences them.
     */
    private void setupListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabView tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    private void loadCategories() {
        // Loading panel on, content INVISIBLE (still laid out), and the error panel is hidden a
        // few lines below. A retry from the error panel therefore starts from the same state.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        List<CategoryLevel2Base> firstCategory = new ArrayList<>();
        // An empty adapter goes in before the request is sent, so viewPager.getAdapter() is no
        // longer null. lazyLoad then won't start a second load while this one is pending. Each
        // call replaces the previous adapter.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), firstCategory);
        viewPager.setAdapter(adapter);
        // The 80 dp page margin is converted to pixels for the current screen, and the gap between
        // pages is painted white.
        viewPager.setPageMargin(ScreenUtil.dpToPx(activity.getApplicationContext(), 80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> allParams = new HashMap<>();
        // Both values pass through RequestParams.encode before RequestParams.build combines them
        // with the host activity.
        allParams.put("r", RequestParams.encode("home/agg-class"));
        allParams.put("type", RequestParams.encode("0"));
        ApiClient
                .create("http://mapi.example/")
                .getCategoryPro(RequestParams.build(allParams, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // The views are unbound once the page is destroyed: nothing is left to fill.
                        if (linearLoading == null) {
                            return;
                        }
                        LogUtil.debug("IndexCategoryProFragment--call---->" + response.getStatus());
                        if (response != null) {
                            List<ResponseCategoryPro.DataBean> datasBean = response.getData();
                            List<CategoryLevel1> categoryLevelLists = new ArrayList<>();
                            List<CategoryLevel2Base> baseCategoryList = new ArrayList<>();
                            // For every top-level entry at index i, one CategoryLevel1 tab and one
                            // CategoryLevel2Base page are added. Tab i and page i therefore
                            // describe the same category, which the sync listeners rely on.
                            for (int i = 0; i < datasBean.size(); i++) {
                                ResponseCategoryPro.DataBean subDataBean = datasBean.get(i);
                                //category1
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(subDataBean.getCid());
                                categoryLevel1.setTitle(subDataBean.getName());
                                categoryLevelLists.add(categoryLevel1);

                                //category2
                                String name = subDataBean.getName();

                                // A page's items come in a fixed order: a title item (type 4) if
                                // the name is non-empty, a banner item (type 2) if the banner is
                                // non-empty, then one type-1 item per sub class. Example: a name,
                                // no banner and three sub classes give types [4, 1, 1, 1], each
                                // with parentPosition i.
                                CategoryLevel2Base base = new CategoryLevel2Base();
                                List<CategoryLevel2> sub_item = new ArrayList<>();
                                // With an empty name the page keeps no id or name of its own, but
                                // it still gets any banner and sub-class items.
                                if (!StringUtil.isEmpty(name)) {
                                    base.setC_id(subDataBean.getCid());
                                    base.setC_name(name);
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    category2.setC_id(subDataBean.getCid());
                                    category2.setItem_type(4);
                                    category2.setTitle(subDataBean.getName());
                                    category2.setJump_type(subDataBean.getJump_type());
                                    category2.setJump_value(subDataBean.getJump_value());
                                    sub_item.add(category2);
                                }

                                String bannerPath = subDataBean.getBanner();
                                if (!StringUtil.isEmpty(bannerPath)) {
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    category2.setC_id(subDataBean.getCid());
                                    category2.setItem_type(2);
                                    category2.setTitle(subDataBean.getName());
                                    category2.setPic(bannerPath);
                                    category2.setJump_type(subDataBean.getJump_type());
                                    category2.setJump_value(subDataBean.getJump_value());
                                    sub_item.add(category2);
                                }

                                List<ResponseCategoryPro.DataBean.SubClassBean> datasBeanSub = subDataBean.getSub_class();
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : datasBeanSub) {
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    // Sub-class items carry the parent's id but their own name,
                                    // icon and jump data.
                                    category2.setC_id(subDataBean.getCid());
                                    category2.setItem_type(1);
                                    category2.setTitle(subClassBean.getName());
                                    category2.setPic(subClassBean.getIcon());
                                    category2.setJump_type(subClassBean.getJump_type());
                                    category2.setJump_value(subClassBean.getJump_value());
                                    sub_item.add(category2);
                                }

                                base.setCategoryLevel2(sub_item);

                                baseCategoryList.add(base);
                            }

                            // The content panel is shown before the setters run, so the tabs and
                            // pages are filled into a visible layout.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            // Both setters are static and act on the statics, that is, on the
                            // views of the most recently inflated instance.
                            setTabData(categoryLevelLists);
                            setSubCategories(baseCategoryList);

                        } else {
                            showErrorReload();
                        }
                    }
                },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any failure of the request or of the mapping above lands here
                                // and shows the reload panel.
                                showErrorReload();
                                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                                throwable.printStackTrace();
                            }
                        });
    }

    private void showErrorReload() {
        // linearErrorReload is null after unbinding, and the method then does nothing.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on every call, so repeated failures leave
            // exactly one. A click reruns loadCategories, which hides this panel again.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 设置一级分类数据
     */
    public static void setTabData(List<CategoryLevel1> titles) {
        // Each call gives every tab a height of 45 dp and installs a new adapter built from
        // titles, replacing the previous tab contents.
        tabLayout.setTabHeight(DensityUtil.dpToPx(45.0F));
        CategoryLevel1TabAdapter mTabAdapter = new CategoryLevel1TabAdapter(activity, titles);
        tabLayout.setTabAdapter(mTabAdapter);
    }


    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // True for any key other than back. The event itself is not looked at.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 设置次级分类
     */
    public static void setSubCategories(List<CategoryLevel2Base> categoryList) {
        // adapter is null if loadCategories has not run since the static was last cleared, and the
        // data is then dropped.
        if (adapter != null) {
            adapter.setData(categoryList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment, which calls initRootView below.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page start is recorded with both stat services under one page name. onInvisible records
        // the matching end.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static view references and activity must be set before isPrepared turns true,
        // because lazyLoad reads them straight away.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        // The ids must exist in this layout and be of these custom widget types, or the casts and
        // later calls fail.
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);

        activity = getActivity();
    }

    @Override
    protected void lazyLoad() {
        // The keyword is refreshed on every qualifying call. The categories are loaded only while
        // the pager has no adapter.
        if (isFragmentVisible && isPrepared) {
            setSearchKeyword();
            try {
                // Any exception from the load check or the call is logged rather than thrown.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        // The hot word goes to the search page as a serializable extra under
        // "intent_search_data_from". If its name is null or empty, a default is built with the
        // default text as name and describe, type 0 and assign 1. That default is kept in
        // hotSearchWord, so later clicks send the same object.
        relativeSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle b = new Bundle();
                if (hotSearchWord != null && hotSearchWord.getName() != null && !hotSearchWord.getName().equals("")) {
                    b.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    b.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(b);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });

        // The listeners are attached before lazyLoad, so the first tabs and pages loaded are
        // already kept in sync.
        setupListeners();

        // The views are bound by now. Loads at once if the fragment is already visible. Otherwise
        // lazyLoad does nothing until both isFragmentVisible and isPrepared are true.
        isPrepared = true;
        lazyLoad();

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh replaces the adapter and shows the loading panel again, exactly like
        // the first load.
        loadCategories();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Skipped unless isFragmentVisible is set. Any exception from the stat calls is logged.
        if (isFragmentVisible) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, which is why setSearchKeyword, showErrorReload and
        // the categories' answer check for null first. The statics are released too, unless a
        // newer instance has replaced them, so they keep no destroyed activity alive.
        ButterKnife.unbind(this);
        // The statics are cleared only while they still belong to this fragment's activity.
        // Otherwise a newer instance's references would be wiped.
        if (activity == getActivity()) {
            activity = null;
            tabLayout = null;
            viewPager = null;
            adapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
