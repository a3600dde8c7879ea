package com.elroza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The lazy-load template of every page: inflate (initRootView), bind, presenter (initPresenter),
 * after-bind (initView), then lazyLoad once the page is both prepared and visible. Visibility
 * comes from setUserVisibleHint (pager pages) and onHiddenChanged (tabs).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    /** True while the user sees the page; during onInvisible it still tells whether it was seen. */
    protected boolean isFragmentVisible;
    /** Set once the views are ready; initView may set it itself before calling lazyLoad. */
    protected boolean isPrepared;
    protected boolean statEnabled = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        isFragmentVisible = getUserVisibleHint() && !isHidden();
        if (isFragmentVisible) {
            onVisible();
        }
        initView();
        if (!isPrepared) {
            isPrepared = true;
            lazyLoad();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        rootView = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged();
    }

    private void visibilityChanged() {
        boolean visible = getUserVisibleHint() && !isHidden();
        if (rootView == null || visible == isFragmentVisible) {
            return;
        }
        if (visible) {
            isFragmentVisible = true;
            onVisible();
        } else {
            onInvisible();
            isFragmentVisible = false;
        }
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
