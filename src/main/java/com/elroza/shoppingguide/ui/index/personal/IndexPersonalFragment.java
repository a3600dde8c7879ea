/*
 * Shows a personal page: a zoomable header image above a set of rows, each of which forwards a tap
 * to one presenter call. The fragment is the passive half of a presenter pair. initPresenter
 * creates IndexPersonalPresenterImpl with this fragment, and onCreateView fills the widget fields
 * through ButterKnife. initView sizes the header, attaches click listeners, calls presenter.init,
 * marks the page prepared and triggers lazyLoad. The presenter reaches widgets only through the
 * IndexPersonalView getters. onVisible and onInvisible report page start and end to two statistics
 * services, and onDestroyView releases the bound fields.
 */
package com.elroza.shoppingguide.ui.index.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.personal.presenter.IndexPersonalPresenter;
import com.elroza.shoppingguide.ui.index.personal.presenter.IndexPersonalPresenterImpl;
import com.elroza.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.elroza.shoppingguide.util.common.ScreenUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IndexPersonalView {

    // 根节点、视图绑定
    @Bind(R.id.zoom_scroll_view_personal)                       PullToZoomScrollViewEx zoomScrollViewPersonal;
    @Bind(R.id.image_personal_top_logo)                         ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_to_myorder)                               LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)                                 LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)                             LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)                            LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)                            LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)                      LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)                         LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)                        LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)                     LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)                          TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)                           LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)                      LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)                         LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)             TextView tvPersonalVersionNameRemindOld;//有新版本提示文字区域
    @Bind(R.id.tv_personal_version_name_old)                    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)       TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)                      LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)                         LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)             TextView tvPersonalVersionNameRemindPro;//有新版本提示文字区域
    @Bind(R.id.tv_personal_version_name_pro)                    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)       TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)                          LinearLayout linearDownloadStatusPro;
    // 附加视图绑定
    @Bind(R.id.tv_personal_app_update_download_status) TextView tv_personal_app_update_download_status;

    // P层实例
    private IndexPersonalPresenter presenter;

    /**
     * 返回拦截
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The result depends only on keyCode: KEYCODE_BACK gives false and every other code gives
        // true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //BACK键监听
                return false;
            default:
                return true;
        }
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag travels in the arguments Bundle under the key "tag", which the framework keeps
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page-end statistics are sent only while isFragmentVisible is true. Failures are logged and
        // swallowed, so hiding the page never throws from here.
        if (isFragmentVisible) {
            //百度移动统计
            try {
                // Uses the same page label as the StatService.onPageStart call in onVisible.
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The presenter loads once the page is both visible and prepared. An exception from the
        // presenter is logged.
        if (isFragmentVisible && isPrepared) {
            try {
                //数据加载
                presenter.loadData();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        // 控制缩放图片区域大小
        ViewGroup.LayoutParams headViewLayoutParams = imagePersonalTopLogo.getLayoutParams();
        // The LayoutParams object read from the header image is changed in place and then handed
        // to the zoom view as its header size. The header spans the full parent width and is
        // ScreenUtil.dpToPx(150.0) tall.
        headViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headViewLayoutParams.height = ScreenUtil.dpToPx(getActivity(), 150.0);
        zoomScrollViewPersonal.setHeaderLayoutParams(headViewLayoutParams);
        // 各区域加监听
        linearToMyOrder.setOnClickListener(this);
        // Twelve rows in all send their taps to onClick, which dispatches on the view id.
        // tvPersonalCacheSize and the version text views get no listener.
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // presenter is created in initPresenter and must already be set here. init runs before
        // isPrepared is raised, and lazyLoad is called only afterwards because it checks that
        // flag.
        presenter.init();
        //已经初始化完毕
        isPrepared = true;
        //调用数据加载方法
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexPersonalView and reaches the page's
        // widgets only through those getters. It has to be assigned before lazyLoad or onClick use
        // it as well.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so presenter code that
        // calls this outside that period gets null.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //view绑定ButterKnife
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the view that super.onCreateView returned; a missing id or
        // a widget of the wrong type fails here. The fields stay null until this line has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getTvPersonalVersionNameOld() {
        // Each getter returns its bound field directly, so it yields null before ButterKnife.bind
        // and after the unbind in onDestroyView.
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //百度移动统计
        StatService.onPageStart(getActivity(), "我的页面");
        // StatAgent gets the runtime class's simple name plus a suffix, which gives
        // IndexPersonalFragment_我的页面 for this class, unlike the plain label passed to StatService.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_我的页面");
    }

    @Override
    public TextView getTvPersonalCacheSize() {
        return tvPersonalCacheSize;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the inflated view
        // is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets every bound field to null. Presenter code that
        // calls the getters after this point gets null views.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getTvPersonalVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public void onClick(View view) {
        // Trade destinations go through toTradePage with codes 30001 to 30004, and personal pages
        // go through toPersonalPage with codes 20005 to 20008. The remaining four rows call their
        // own presenter methods. For example, a tap on linear_to_mycar sends 30001. Ids without a
        // case fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.linear_to_myorder:
                presenter.toTradePage(30002); //我的订单
                break;
            case R.id.linear_to_mycar:
                presenter.toTradePage(30001); //购物车
                break;
            case R.id.linear_to_logistics:
                presenter.toTradePage(30003); //我的物流
                break;
            case R.id.linear_to_after_sale:
                presenter.toTradePage(30004); //售后服务
                break;
            case R.id.linear_personal_foot:
                presenter.toPersonalPage(20005); //我的足迹
                break;
            case R.id.linear_personal_suggestion:
                presenter.toPersonalPage(20006); //意见反馈
                break;
            case R.id.linear_personal_service:
                presenter.toPersonalPage(20007); //客服中心
                break;
            case R.id.linear_personal_about_us:
                presenter.toPersonalPage(20008); //关于我们
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();  //清除缓存
                break;
            case R.id.linear_personal_share:
                presenter.shareApp();  // 分享应用
                break;
            case R.id.linear_personal_update_old:
                presenter.checkUpdateOld();  // 版本更新老版本启动
                break;
            case R.id.linear_personal_update_pro:
                presenter.checkUpdatePro();  // 版本更新新版本启动
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getTvPersonalAppUpdateDownloadStatus() {
        // Exposes the underscore-named field under a camel-case getter; it is the only bound field
        // named this way.
        return tv_personal_app_update_download_status;
    }

    @Override
    public ImageView getImagePersonalTopLogo() {
        return imagePersonalTopLogo;
    }
}
