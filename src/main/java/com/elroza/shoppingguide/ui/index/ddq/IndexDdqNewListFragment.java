package com.elroza.shoppingguide.ui.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.elroza.shoppingguide.model.RushBuyRoundBean;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.ddq.presenter.IndexDdqListPresenter;
import com.elroza.shoppingguide.ui.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elroza.shoppingguide.util.SpaceItemDecoration;
import com.elroza.shoppingguide.util.log.LogUtil;

/**
 * 首页 - 限时抢购 - 轮次列表Fragment
 */
public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {
    /**
     * Static, so every instance shares it. Whichever instance last ran onPause() or onResume() decides the
     * value: 0 after onPause(), 1 after onResume().
     */
    public static int pauseState = 0;

    /*FindView - 绑定*/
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

    /*Base - 变量*/
    private LinearLayoutManager linearLayoutManager;

    /*MVP - Presenter*/
    private IndexDdqListPresenter presenter;

    /*MVP - 全局 - 轮次数据类*/
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int pendingCount = 0;
    /*Swipe - 变量*/
    int lastTouchX = 0, lastTouchY = 0;


    /************************************************************************************
     *                                      多轮次处理区域
     ****************************************************************************** ******/

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        // The key "rushBuyRound" must match the one read back in initRootView.
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRoundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Replaces the default bean with the one stored by newInstance under the same key.
        this.rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    /************************************************************************************
     *                                      页面基础生命周期
     ****************************************************************************** ******/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields from the view that super.onCreateView returns. Every field use in
        // initView and lazyLoad depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        pauseState = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @Bind fields are null (see the ViewBinder's unbind), so no view field may
        // be touched later.
        ButterKnife.unbind(this);
    }

    /************************************************************************************
     *                                      Fragment：懒加载
     ****************************************************************************** ******/

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFragmentVisible && rushBuyRound.getRound_show() != null) {

        }
    }

    /**
     * Loads only when both isFragmentVisible and isPrepared are true. The presenter must already exist,
     * since both branches call it.
     */
    @Override
    protected void lazyLoad() {
        //视图已准备且可见时加载
        if (isFragmentVisible && isPrepared) {
            // Runs on every visible load. On later visits the second call below overwrites it with
            // the layout manager's value.
            presenter.updatePosition(1);
            // A null adapter means no list has been shown yet, so only the first load, or one that
            // never filled the list, sends a request.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    //首次切换到tab页或不包含数据时，执行请求操作
                    presenter.init();
                    // This is the first-load request code. A pull-to-refresh sends 70001 instead
                    // (see onRefresh).
                    presenter.requestData(70004);
                }
            } else {
                // Reads linearLayoutManager, so initView must have created it before any later
                // load reaches here.
                presenter.updatePosition(linearLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /************************************************************************************
     *                                      基础View处理
     ****************************************************************************** ******/

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    /**
     * Order matters here: the layout manager must exist and isPrepared must be true before
     * lazyLoad, or the load is skipped.
     */
    @Override
    protected void initView() {
        //RecyclerView - 基础设置
        recyclerGoodsList.setHasFixedSize(true);//recyclerGoodsList是确定的，不会变化大小
        // false keeps the items in normal, not reversed, order.
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        //RecyclerView - 间隔样式设置
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10018, 15));
        //视图准备完成，加载数据
        isPrepared = true;
        // The first load is attempted here, because isPrepared has only just become true.
        lazyLoad();
        //Swipe - 刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //下拉时若顶部栏已收起，先展开顶部栏并暂不允许刷新
        recyclerGoodsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates are used, so the offsets stay the same even if the layout
                // itself shifts during the drag.
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // lastTouchX/Y are set on ACTION_DOWN and each ACTION_MOVE, so each offset
                        // is measured from the gesture's previous point. Example: last Y 400,
                        // current Y 430, so offsetY is 30, a downward drag.
                        int offsetX = currentX - lastTouchX;// 横向偏移量
                        int offsetY = currentY - lastTouchY;// 纵向偏移量
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        // Only downward moves change the refresh state. A refresh turned off here
                        // stays off until a downward move arrives while scrollOffset is at zero or
                        // above.
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returns false so the event is not consumed and the list still handles the
                // gesture until the swipe layout takes it over.
                return false;
            }
        });
    }

    /************************************************************************************
     *                                      View操作接口 - 承载视图
     ****************************************************************************** ******/

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /************************************************************************************
     *                                      View操作接口 - 基础View操作
     ****************************************************************************** ******/

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    /************************************************************************************
     *                                      View操作接口 - 寻找ViewId
     ****************************************************************************** ******/

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        // The float button views come from static getters on IndexDdqNewFragment, not from this
        // fragment's own layout.
        return IndexDdqNewFragment.getFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexDdqNewFragment.getFloatBtnToTop();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        // The float button, coordinator and app bar likewise come from the parent fragment through
        // static getters.
        return IndexDdqNewFragment.getFloatBtn();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    /************************************************************************************
     *                                      下拉刷新
     ****************************************************************************** ******/

    @Override
    public void onRefresh() {
        // Refresh request code, distinct from the 70004 used for the first load.
        presenter.requestData(70001);
    }
}
