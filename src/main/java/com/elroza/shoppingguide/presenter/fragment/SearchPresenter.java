/*
 * Runs the search page around one ISearchView: the constructor copies the opening word from the
 * intent into the keyword views and registers this object as the listener for typing, related-word
 * taps and three buttons. Hot and category tags come from the server through loadWords, history
 * tags come from AppDatabase, and both are drawn by showTags, whose tags call view.searchFor.
 * search stores the word in history, switches to results mode through showResults and loads page 1
 * through one GoodsListController. The search box's visibility doubles as the mode flag, and
 * loadRelativeWords reads it to drop answers that arrive after results are shown.
 */
package com.elroza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.ResponseSearchWords;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.presenter.fragment.contract.ISearchPresenter;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.fragment.iview.ISearchView;
import com.elroza.shoppingguide.util.input.KeyboardUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The search page: the word it was opened with, hot, category and history tags, related words
 * while typing, and the goods found for a keyword (results in place of the tags).
 */
public class SearchPresenter implements ISearchPresenter, View.OnClickListener, TextWatcher,
        AdapterView.OnItemClickListener {

    /**
     * Supplies every widget this presenter touches, plus searchFor and getKeyword.
     */
    private final ISearchView view;
    private final Activity activity;
    /**
     * Null until the first non-empty search, then built once and reused, so later searches only
     * change its keyword filter.
     */
    private GoodsListController results;

    public SearchPresenter(ISearchView view) {
        this.view = view;
        activity = view.getCurrentActivity();
        // Only a Goods_Search_Hot_New extra fills the keyword text and hint; a missing extra or
        // any other type leaves both as the layout set them.
        Serializable from = view.getActivityIntent().getSerializableExtra(GoodsSearchProActivity.EXTRA_SEARCH_DATA_FROM);
        if (from instanceof Goods_Search_Hot_New) {
            view.getTvSearchKeyword().setText(((Goods_Search_Hot_New) from).getName());
            view.getEdtSearchKeyword().setHint(((Goods_Search_Hot_New) from).getName());
        }
        // onClick tells the three buttons apart, so any new button registered here also needs a
        // branch there.
        view.getEdtSearchKeyword().addTextChangedListener(this);
        view.getListRelativeSearchWord().setOnItemClickListener(this);
        view.getLinearRightIconSearch().setOnClickListener(this);
        view.getLinearSearchTvBac().setOnClickListener(this);
        view.getLinearClearHistory().setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit starts a request for the trimmed text; typing "abc" sends three, for "a", "ab"
        // and "abc".
        loadRelativeWords(s.toString().trim());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The item is a String, because loadRelativeWords fills this list with an ArrayAdapter of
        // word names.
        view.searchFor((String) parent.getItemAtPosition(position));
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity. Of the three registered, any click that is neither the
        // search icon nor the back text is taken as the clear-history button.
        if (v == view.getLinearRightIconSearch()) {
            view.searchFor(view.getKeyword());
        } else if (v == view.getLinearSearchTvBac()) {
            showResults(false);
        } else {
            // History is reloaded after clearing so showTags gets an empty list and hides the
            // history block.
            AppDatabase.get(activity).clearSearchHistory();
            loadSearchHistory();
        }
    }

    @Override
    public void loadSearchTags() {
        // Two independent requests; each block shows or hides on its own answer, and a failure
        // hides that block.
        loadTags("search/hot-words", view.getLinearHotList(), view.getFlowlayoutSearchHot());
        loadTags("search/category-words", view.getLinearCategoryList(), view.getFlowlayoutSearchCategory());
    }

    private void loadTags(String action, final View block, final TagFlowLayout flow) {
        // A null keyword sends no keyword parameter, only the action.
        loadWords(action, null, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                showTags(block, flow, words);
            }
        });
    }

    @Override
    public void loadSearchHistory() {
        // The history is read from the database on the calling thread, with no request.
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(),
                AppDatabase.get(activity).getSearchHistory());
    }

    @Override
    public void onResume() {
        // Re-reads history whenever the page returns, so the tags match what the database holds.
        loadSearchHistory();
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
        String keyword = word.getName();
        // TextUtils.isEmpty is true for both null and "", so neither touches history, views or the
        // list.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Adding before loadSearchHistory lets the new word appear among the history tags at once.
        AppDatabase.get(activity).addSearchHistory(keyword);
        loadSearchHistory();
        view.getTvSearchKeyword().setText(keyword);
        KeyboardUtil.hideSoftInput(view.getEdtSearchKeyword(), 0);
        showResults(true);
        if (results == null) {
            // The controller is given the activity's result views, which showResults has just made
            // visible.
            results = new GoodsListController(activity, (RecyclerView) activity.findViewById(R.id.swipe_target))
                    .swipe((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout))
                    .states(activity.findViewById(R.id.linear_loading), activity.findViewById(R.id.tv_search_result_empty),
                            activity.findViewById(R.id.linear_error_reload), activity.findViewById(R.id.btn_error_reload));
        }
        // Each search restarts at page 1 with the encoded keyword as its filter.
        results.filter("keyword", RequestParams.encode(keyword)).load(1);
    }

    /** Results in place of the tags, the keyword as text in place of the search box; or back. */
    private void showResults(boolean shown) {
        // The related-word list is hidden in both directions. Hiding the search box in results
        // mode is what loadRelativeWords checks.
        setVisible(activity.findViewById(R.id.frame_search_result), shown);
        setVisible(activity.findViewById(R.id.search_history_scrollview), !shown);
        setVisible(view.getLayoutSearchWordRelative(), false);
        setVisible(view.getLinearSearchTvBac(), shown);
        setVisible(view.getEdtSearchKeyword(), !shown);
        if (!shown) {
            // Going back gives the box focus again, ready for new typing.
            view.getEdtSearchKeyword().requestFocus();
        }
    }

    private void loadRelativeWords(final String typed) {
        // Empty text hides the list without a request.
        if (typed.isEmpty()) {
            setVisible(view.getLayoutSearchWordRelative(), false);
            return;
        }
        // Answers can arrive late or out of order: if "ab" is answered after the box reads "abc",
        // the check below drops it.
        loadWords("search/related-words", typed, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                // Only while the box still holds that text and no results are shown.
                if (typed.equals(view.getKeyword()) && view.getEdtSearchKeyword().getVisibility() == View.VISIBLE) {
                    view.getListRelativeSearchWord().setAdapter(
                            new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, words));
                    // A fresh adapter replaces the old list each time, and the list stays hidden
                    // when the answer has no words.
                    setVisible(view.getLayoutSearchWordRelative(), !words.isEmpty());
                }
            }
        });
    }

    /** The names of the words a search word action answers; none when it fails. */
    private void loadWords(String action, String keyword, final Action1<List<String>> show) {
        // "r" carries the action, as in the other requests; the keyword is encoded the same way
        // and added only when given.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestParams.encode(action));
        if (keyword != null) {
            params.put("keyword", RequestParams.encode(keyword));
        }
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getSearchWords(RequestParams.build(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchWords>() {
                    @Override
                    public void call(ResponseSearchWords response) {
                        List<String> words = new ArrayList<>();
                        // A non-zero status or missing data gives an empty list, the same as a
                        // failed request, so callers only ever see a list.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            for (Goods_Search_Hot_New word : response.getData()) {
                                words.add(word.getName());
                            }
                        }
                        show.call(words);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request still calls show, with an empty list, so the block it
                        // governs is hidden rather than left stale.
                        show.call(new ArrayList<String>());
                    }
                });
    }

    /** Each word a tag that searches itself; the block hides while there are none. */
    private void showTags(View block, TagFlowLayout flow, final List<String> words) {
        // The adapter is set even for an empty list, which replaces tags left over from an earlier
        // call.
        setVisible(block, !words.isEmpty());
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                // words is the same list handed to the adapter, so position indexes it directly.
                view.searchFor(words.get(position));
                return true;
            }
        });
    }

    /**
     * Ignores null, which findViewById returns when the id is not in the current layout.
     */
    private static void setVisible(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
