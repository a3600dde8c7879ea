/*
 * Shows one tab's goods list and loads it lazily, the first time the tab is both prepared and
 * visible. newInstance stores a NineNewTabBean under the arguments key that initRootView reads
 * back when it inflates the layout, and onCreateView binds the widget fields once the base class
 * has built the view. initPresenter creates NineNewListPresenterImpl with the fragment as its
 * NineNewListView; the getters expose this fragment's own list, loading and error views, and the
 * shared float button views through static accessors on IndexNineNewFragment. The static
 * visibleState flag records whether an instance was last resumed or paused.
 */
package com.elroza.shoppingguide.ui.index.nine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineNewListPresenter;
import com.elroza.shoppingguide.ui.index.nine.presenter.NineNewListPresenterImpl;
import com.elroza.shoppingguide.ui.index.nine.bean.NineNewTabBean;
import com.elroza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class NineNewListFragment extends BaseFragment implements OnItemClickListener, NineNewListView {

    /**
     * Static, so all instances share it. onResume() sets it to 1 and onPause() sets it to 0, and whichever
     * instance called last decides the value.
     */
    public static int visibleState = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * Replaced in initRootView by the argument bean. If the argument is absent the cast yields
     * null, and getTabBean returns null.
     */
    private NineNewTabBean tabBean = new NineNewTabBean();

    //  基础的控件
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView scrollLoadStatusBase;

    //  错误页面
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //  加载中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Set by initPresenter; lazyLoad and loadFirstPage call it without a null check, so it must
     * exist before either of them runs.
     */
    private NineNewListPresenter presenter;

    /**
     * 获取实例
     */
    public static NineNewListFragment newInstance(NineNewTabBean tabBean) {
        Bundle args = new Bundle();
        // The key rushBuyRound must match the one initRootView reads. The bean travels as a
        // Serializable in the arguments Bundle, so the tab data is there again when the fragment
        // is recreated from saved state.
        args.putSerializable("rushBuyRound", tabBean);
        NineNewListFragment fragment = new NineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFragmentVisible) {
            //  过滤掉空数据
            if (tabBean.getTitle() == null)
                return;
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isFragmentVisible are inherited flags, and both must be true; a call made
        // before the view is prepared or while the tab is hidden does nothing.
        if (isPrepared && isFragmentVisible) {
            // The page is reset to 1 on every call that passes the check, even when an adapter
            // already exists and no load follows.
            presenter.setPage(1);
            //  只需要在初始的时候进行加载
            if (recyclerGoodsList.getAdapter() == null && mActivity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        }
    }

    @Override
    protected void onVisible() {
        // The flag is set before the call so that lazyLoad can pass its visibility check.
        isFragmentVisible = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewListPresenterImpl(this);
    }

    /**
     * Unlike lazyLoad, this loads with code 70001 without checking visibility, preparation or the
     * adapter, so the presenter must already exist.
     */
    public void loadFirstPage() {
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the view, and onDestroyView() undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        // The float button layouts come from static accessors on IndexNineNewFragment, so every
        // tab fragment gets the same views.
        return IndexNineNewFragment.getFloatToTopLayout();
    }

    @Override
    public NestedScrollView getScrollLoadStatusBase() {
        return scrollLoadStatusBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    /**
     * Requires arguments set by newInstance: for a fragment built with the plain constructor
     * getArguments() returns null and the read throws, and a Bundle without the rushBuyRound key
     * leaves tabBean null.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and rootView is
        // not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        //  初始化Tab
        tabBean = (NineNewTabBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the eight bound fields, so these getters
        // return null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }
}
