/*
 * Shows the keyword search screen, with a search box, hot, category and history tag groups and a
 * related-word list, and hands the work of filling them to an ISearchPresenter. initRootView
 * inflates fragment_search_dtk into rootView, and onCreateView binds the view fields. initView
 * then wires the back button, marks the view prepared and tries lazyLoad, which requests tags and
 * history once, when the fragment is also visible. The presenter reaches the views through the
 * ISearchView getters and the host activity's intent. searchFor puts a keyword into both the edit
 * box and the label and passes it to the presenter.
 */
package com.elroza.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.presenter.fragment.SearchPresenter;
import com.elroza.shoppingguide.presenter.fragment.contract.ISearchPresenter;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.fragment.iview.ISearchView;
import com.elroza.shoppingguide.ui.widget.CleanableEditText;
import com.elroza.shoppingguide.util.input.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 关键词搜索页面 Fragment
 */
public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, ISearchView {
    /**
     * Simple class name, used as the page tag for StatAgent.onPageEnd in onPause.
     */
    private static String logTag = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;

    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;

    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;

    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;

    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Set only after tags and history have been requested, so repeated lazyLoad calls do nothing.
     * It is never reset in this class, so a new view on the same instance does not load again.
     */
    private boolean dataLoaded = false;
    /**
     * Created in initPresenter. lazyLoad, onResume and searchFor call it with no null check.
     */
    private ISearchPresenter presenter;

    /**
     * Stores categoryTag in the arguments under "category_tag". Arguments must be set before the
     * fragment is attached, so always create it through this method.
     */
    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag",categoryTag);

        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // statEnabled comes from the base class and gates only the page-show event here.
        if (statEnabled) {
            StatAgent.onPageShow();
        }
    }

    /**
     * Needs both flags. If the fragment is not visible yet when initView calls this, nothing
     * loads and dataLoaded stays false, so a later call can still load. The presenter must already
     * exist.
     */
    @Override
    protected void lazyLoad() {
        // load only once, after the view is prepared and visible
        if (isFragmentVisible && isPrepared && !dataLoaded) {
            presenter.loadSearchTags();
            presenter.loadSearchHistory();
            dataLoaded = true;
        }
    }

    @Override
    protected void initView() {
        // Back hides the soft keyboard from the search box before finishing the host activity. The
        // null check covers a click arriving after the views were unbound.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });
        // The flag must be set before lazyLoad, which requires isPrepared and would otherwise skip
        // loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter is given this view as its ISearchView and must exist before initView
        // reaches lazyLoad.
        presenter = new SearchPresenter(this);
    }

    public String getKeyword() {
        // Trimmed, so "  shoes " gives "shoes"; an empty string comes back once the views are
        // unbound.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields through DtkSearchFragment$$ViewBinder against the view the base class
        // returned; onDestroyView undoes this.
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
    public void onResume() {
        super.onResume();
        // Lets the presenter react on every resume; the presenter must already be non-null at this
        // point.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatAgent.onPageEnd(DtkSearchFragment.logTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    public void searchFor(String keyWord) {
        // Rejects only null and empty input. Whitespace-only text passes, since nothing is trimmed
        // here.
        if (keyWord == null || keyWord.equals("") || keyWord.length() <= 0) {
            return;
        }
        // The word object carries the keyword as both name and description, with act set to 1, and
        // is what the presenter receives.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyWord);
        word.setDescribe(keyWord);
        edtSearchKeyword.setText(keyWord);
        tvSearchKeyword.setText(keyWord);
        // Places the cursor after the text; for example, "shoes" puts it at index 5.
        edtSearchKeyword.setSelection(keyWord.length());
        presenter.search(word);
    }

    @Override
    public Intent getActivityIntent() {
        return mActivity.getIntent();
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so the getters below return null
        // from then on.
        ButterKnife.unbind(this);
    }

    /**
     * The getters below expose bound views to the presenter through ISearchView, and each returns
     * null after onDestroyView.
     */
    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }
}
