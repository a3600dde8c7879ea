/*
 * Hosts the home page's category screen: a tab strip and view pager of category pages, a category
 * grid that slides open over them, search and push-notification entry points, a draggable floating
 * ad and a web effects layer. initRootView inflates the layout and keeps most views in static
 * fields, ButterKnife binds the rest in onCreateView, and initView wires listeners and asks
 * TodayNewsPresenter to load titles, categories, pages and the float ad. The presenter reads views
 * back through the TodayNewsView getters. The static helpers such as handlePushNavigation,
 * handleBackKey and reloadAll work on the static fields and presenter, so they need initRootView
 * and initPresenter to have run.
 */
package com.elroza.shoppingguide.ui.index.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.data.prefs.TodayClassifyPrefs;
import com.elroza.shoppingguide.model.db.Today_Classify;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.elroza.shoppingguide.ui.index.home.presenter.TodayNewsPresenter;
import com.elroza.shoppingguide.ui.widget.DragFloatView;
import com.elroza.shoppingguide.ui.widget.HackyViewPager;
import com.elroza.shoppingguide.ui.widget.MyGridView;
import com.elroza.shoppingguide.ui.widget.XWebView;
import com.elroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/*首页分类类目*/
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//logo
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;//搜索入口
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//热门搜索
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//分类收缩展开
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * The views below are static so that the static methods and other classes can reach them
     * without an instance. initRootView reassigns them on every new layout, and until then they still
     * point at the last one inflated.
     */
    private static View viewCutLine;
    //网页特效
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;
    public static View getViewCutLine() {
        return viewCutLine;
    }

    /**
     * Container of the float button. Opening the popup hides it, and so does picking a grid item.
     */
    private static RelativeLayout relativeFloatBtn;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    private static TextView tvFloatBtnNumTotal;

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    private static LinearLayout linearFloatBtnToTop;

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Rotation of the deploy arrow. togglePopLayout calls reset on the current instance before
     * loading a new one, so it must already be set; the deploy click listener loads it before any
     * toggle.
     */
    private static Animation deployAnimation;

    /**
     * Set from getActivity in initRootView and used by the static code as the context for
     * animations and for the prefs lookups.
     */
    private static Activity activity;

    private static LinearLayout linearTitleTodayNew;
    /**
     * Created in initPresenter and static so reloadPresenter, reloadAll and handlePushNavigation
     * can reach it; each new fragment instance replaces it.
     */
    private static TodayNewsPresenter presenter;
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Assigned in initRootView and read by the static push navigation and the popup code.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout layoutTodayPop;//分类popwindow
    private static ImageView imgTodayDeploy;//分类popwindows中收缩展开按钮
    private static MyGridView gridTodayDeployPop;//popwindow中分类grid
    private static Animation popAnimation;//分类popwindow中内容列表动画
    private static Animation popDismissAnimation;//分类popwindow消失动画
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Only togglePopLayout changes it, and initView resets it to 0. The deploy button reads it
     * to decide whether to open or close the popup.
     */
    private static int popState;//popAnimationWindow的展开/收起状态标识：1为展开，0为收起

    /**
     * Holds the outcome of the last handlePushNavigation check. onDestroyView sets it back to
     * false.
     */
    public static boolean pushHandled = false;


    /**
     * Reloads only the category data through the presenter.
     */
    public static void reloadPresenter() {
        presenter.loadClassifyData();
    }
    /**
     * Asks the presenter for titles, categories and pages again, the same loads initView starts,
     * without the float ad.
     */
    public static void reloadAll() {
        presenter.loadTitleData();
        presenter.loadClassifyData();
        presenter.loadClassifyData();
        presenter.loadPageData();
    }

    /**
     * Does nothing until initRootView has filled layoutTodayPop and IndexActivity.isFromPush is set.
     * Clearing that flag below means a second call does nothing until the next push.
     */
    public static void handlePushNavigation() {
        //界面初始化完毕且需要推送跳转
        pushHandled = layoutTodayPop != null && IndexActivity.isFromPush;
        if (pushHandled) {
            //直接跳转
            togglePopLayout(false);
            //如果存在首页分类
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            // Page 0 is kept when the category list is null or empty, or when no category matches
            // the saved cid.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                //遍历分类列表，找到当前选中分类对应的页码
                String currentCid = TodayClassifyPrefs.getSelectedCid(activity.getApplicationContext()); //分类id
                // The loop does not break, so if several entries match, the last one wins.
                // Example: a match at list index 2 gives page 3.
                for (int i=0; i<todayClassifyList.size(); i++) {
                    // The cid is turned into a string by concatenation so it can be compared with
                    // the string id stored in the prefs.
                    String cid = "" + todayClassifyList.get(i).getCid();
                    if (cid.equals(currentCid)) {
                        currentPage = i + 1; //分类页下标偏移1
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            //重置推送标识并跳转
            IndexActivity.isFromPush = false;
            // The flag is cleared before the jump, so a second call does nothing until a new push
            // sets it again.
            viewPager.setCurrentItem(currentPage,true);
        }
    }

    /**
     * Closes the popup, which does nothing if it is hidden, then scrolls smoothly to the page.
     * Grid clicks pass their position straight through as the page index.
     */
    private void selectPage(int page) {
        togglePopLayout(false);
        viewPager.setCurrentItem(page, true);
    }

    /**
     * For the back key it returns true, meaning consumed, only when the category popup is showing,
     * and it closes the popup. Otherwise, and for every other key, it returns false so the key
     * goes on as usual. Needs initRootView to have run.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePopLayout(false);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs on each popup open. The presenter fills the grid first, then the item listener is set
     * again, replacing the one from the previous open.
     */
    private void initPopGrid() {
        presenter.initClassifyGrid();
        //分类
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectPage(position);
                //把浮标消失掉
                relativeFloatBtn.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Calls i.a with the activity and two keys, closes the popup if it is open, then hands
     * navigation to the presenter.
     */
    private void onSearchClick() {
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        togglePopLayout(false);
        presenter.toSearch();
    }

    /**
     * Passes tag through the fragment arguments under the key "tag", so it survives re-creation of
     * the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening always runs, while closing acts only when the popup is shown, so extra close calls
     * do nothing. Opening rotates the arrow from 0 to 180, shows the layout and title, animates
     * the grid in and sets popState to 1. Closing rotates it from 180 to 360 and animates the grid
     * out.
     */
    private static void togglePopLayout(boolean isOpen) {
        if (isOpen) {
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnimation); //开始动画
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation); //开始动画
            tvTodayChoseType.setVisibility(View.VISIBLE);//显示标题
            popState = 1;//展开状态

            //把浮标消失掉
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployAnimation); //开始动画

            popAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnimation); //开始动画
            popDismissAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_layout_dismiss);
            // The title is hidden when the exit animation starts, and the layout goes GONE only
            // when it ends, so the popup stays on screen while the grid animates out.
            popAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);//隐藏标题
                }

                @Override public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            // Set without waiting for the animation to end, so the deploy button already treats
            // the popup as closed while it is still fading out.
            popState = 0;//收缩状态
        }
    }

    //判断fragment是否可见的回调
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }
    private OnVisibilityChangedListener visibilityListener;
    /**
     * Notifies the listener, if one is set, that the fragment is hidden. The i.d call and its log
     * line run only while the base class's isFragmentVisible flag is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        if (isFragmentVisible) {
            i.d();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    /**
     * Nothing is done here, because the loading starts in initView.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Uses the static popup views and the presenter, so initRootView and initPresenter must have
     * run first. It adds the tab layout, starts the presenter loads, then wires the search, close,
     * backdrop and deploy clicks.
     */
    @Override
    protected void initView() {
        // The tab layout is inflated into the tab frame here, so getTabLayout returns null before
        // initView.
        tab.addView(
                LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(13.0F, 13.0F);
        presenter.loadTitleData();
        presenter.loadClassifyData();
        presenter.loadPageData();
        presenter.loadFloatAd();
        linearTitleTodayRec.setOnClickListener(this);
        popState = 0;

        // Both the close view and the popup backdrop only close the popup, and a close call while
        // it is hidden does nothing.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                togglePopLayout(false);
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                togglePopLayout(false);
            }
        });

        // Loads deployAnimation before any toggle, so the reset inside togglePopLayout never runs
        // on null the first time. On close the pager is also made unfocusable.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                deployAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnimation);
                if (popState == 0) {
                    initPopGrid();
                    togglePopLayout(true);
                } else if (popState == 1) {
                    togglePopLayout(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //网页特效
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT); // 设置背景色为透明
        // The transparent background lets the page content show through the web layer, and the
        // chrome client is handed this fragment.
        web_wg_index_effects.setWebChromeClient(new IndexTodayNewsWebChromeClient(this));

    }

    @Override
    public void initPresenter() {
        // Each new fragment overwrites the static presenter, so the static reload methods act on
        // the newest instance.
        presenter = new TodayNewsPresenter(this);
    }

    /**
     * Binds the ButterKnife fields onto the view the base class returned. The static views are
     * filled by initRootView instead, since ButterKnife does not bind static fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }


    @Override public LinearLayout getLinearIndexTitleLogo() {
        return linearIndexTitleLogo;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");

    }

    /**
     * Calls i.b with the class name plus a suffix, logs, then tells the listener, if one is set,
     * that the fragment is visible.
     */
    @Override protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->" + "tab_today");

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override public TextView getTvTitleTodayHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    /**
     * Sets rootView for the base class and refills every static view field from this layout, so
     * the static getters and the popup code always act on the latest inflated view.
     */
    @Override protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        activity = getActivity();
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);


    }

    @Override public ImageView getImageTitleTodayLogo() {
        return imageTitleTodayLogo;
    }

    @Override public Activity provideActivity() {
        return activity;
    }

    /**
     * After unbinding, it stores "-1" as the selected cid and clears pushHandled. The static views
     * and activity stay set until the next initRootView replaces them.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        //重置当前选中的分类id
        TodayClassifyPrefs.saveSelectedCid(activity.getApplicationContext(), "-1");
        pushHandled = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override public BaseFragment getFragment() {
        return this;
    }

    @Override public MyGridView getGridTodayDeployPop() {
        return gridTodayDeployPop;
    }

    @Override public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Only the search entry registers this listener in initView, so a single case is matched.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }
}
