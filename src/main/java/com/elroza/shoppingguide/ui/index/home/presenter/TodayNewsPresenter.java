/*
 * Drives the home screen around a TodayNewsView: the title logo and search hot word, the
 * categories that shape the pager, the float ad, the popup grid and the search jump. Every server
 * call goes through request, which builds the query from an action name, runs it on an io thread
 * and answers on the main thread, calling the data callback only for status 0 with data.
 * Categories and hot words sit in static lists seeded from AppDatabase first, so stored data shows
 * before the server answers. loadPageData builds the pager from a copy of the categories, and
 * initClassifyGrid mirrors whatever pages the pager holds.
 */
package com.elroza.shoppingguide.ui.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.model.db.Today_Classify;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.ApiService;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.elroza.shoppingguide.ui.index.home.IndexTodayCategoryFragment;
import com.elroza.shoppingguide.ui.index.home.IndexTodayNewsArrivalFragment;
import com.elroza.shoppingguide.ui.index.home.IndexTodayNewsFragment;
import com.elroza.shoppingguide.ui.index.home.TodayNewsView;
import com.elroza.shoppingguide.model.ResponseData;
import com.elroza.shoppingguide.ui.index.home.bean.ResponseHome;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home: logo and hot word, the category tabs over the pager (page 0 the newest goods, then
 * one page per category), the category popup grid, the float ad and the search entry.
 */
public class TodayNewsPresenter {

    /**
     * Static and public, so it is shared across presenter instances; loadClassifyData clears and
     * refills it in place and keeps the same list object.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Static like the categories; loadTitleData seeds it from the database only while it is empty,
     * so a later presenter keeps the words already loaded.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final TodayNewsView view;
    private final Activity activity;
    /**
     * The word showHotWord picked; toSearch hands it to the search screen, and it stays null while
     * no words are known.
     */
    private Goods_Search_Hot_New hotWord;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
        activity = view.provideActivity();
        // The home-level error block reloads everything through IndexTodayNewsFragment rather than
        // retrying a single call.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.reloadAll();
            }
        });
    }

    /** The logo and the hot word of the search entry; the stored hot words until the server's come. */
    public void loadTitleData() {
        // Only a load that finds the shared list empty reads the stored words; later loads already
        // hold them and skip this step.
        if (hotSearchList.isEmpty()) {
            hotSearchList.addAll(AppDatabase.get(activity).getHotWords());
            showHotWord();
        }
        // No error callback: on failure the stored or earlier words simply stay shown.
        request(api().getHomeTitle(query("home/title")), new Action1<ResponseHome.Title>() {
            @Override
            public void call(ResponseHome.Title title) {
                PicLoadUtil.loadPic(activity, title.getLogo(), view.getImageTitleTodayLogo());
                // Cleared and refilled because the list is a shared static field; it is then saved
                // so a later start can seed from the database.
                hotSearchList.clear();
                hotSearchList.addAll(title.getHot_words());
                AppDatabase.get(activity).saveHotWords(hotSearchList);
                showHotWord();
            }
        }, null);
    }

    /** The stored categories, then the server's; the pages are made again when they differ. */
    public void loadClassifyData() {
        view.getLinearErrorReload().setVisibility(View.GONE);
        // The stored categories come first so pages can be built before the server answers; the
        // server's list replaces them only when it differs.
        todayClassifyList.clear();
        todayClassifyList.addAll(AppDatabase.get(activity).getClassifyList());
        request(api().getTodayClassify(query("home/classify")), new Action1<List<Today_Classify>>() {
            @Override
            public void call(List<Today_Classify> list) {
                // Compared as ordered cid/name strings, so a reordering, a new cid or a renamed
                // category rebuilds the pages, while changes to other fields do not.
                if (!names(list).equals(names(todayClassifyList))) {
                    todayClassifyList.clear();
                    todayClassifyList.addAll(list);
                    AppDatabase.get(activity).saveClassifyList(list);
                    loadPageData();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The error block shows only when no stored categories exist either; with stored
                // ones a failure is silent and their pages stay.
                if (todayClassifyList.isEmpty()) {
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Page 0 the newest goods, then a page per category, in the tabs' order; then a push's page. */
    public void loadPageData() {
        // A copy, so this adapter's count and titles stay fixed when todayClassifyList is refilled
        // later; a changed list gets a new adapter.
        final List<Today_Classify> classes = new ArrayList<>(todayClassifyList);
        final BaseFragment home = view.getFragment();
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(home.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the newest-goods page, so category i sits at position i+1: with 3
                // categories the count is 4 and position 2 shows classes.get(1).
                if (position == 0) {
                    return IndexTodayNewsArrivalFragment.newInstance("tab_today_new", home);
                }
                Today_Classify item = classes.get(position - 1);
                // The cid is held as a string and parsed here; a non-numeric cid throws
                // NumberFormatException.
                return IndexTodayCategoryFragment.newInstance(item.getName(), Integer.parseInt(item.getCid()));
            }

            @Override
            public int getCount() {
                return classes.size() + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? activity.getString(R.string.home_page_new) : classes.get(position - 1).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        // Push navigation runs only when at least one category page exists beyond page 0.
        if (!classes.isEmpty()) {
            IndexTodayNewsFragment.handlePushNavigation();
        }
    }

    /** The float ad from the server, hidden when there is none; the close block hides it. */
    public void loadFloatAd() {
        // Hidden before the request so no earlier ad lingers; it turns visible only when the
        // server returns an ad, and stays hidden on failure or missing data.
        view.getDragFloatView().setVisibility(View.GONE);
        request(api().getFloatAd(query("home/float-ad")), new Action1<ResponseHome.FloatAd>() {
            @Override
            public void call(final ResponseHome.FloatAd ad) {
                view.getDragFloatView().setVisibility(View.VISIBLE);
                PicLoadUtil.loadPic(activity, ad.getPic(), view.getImageFloatContent());
                view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ad is captured as final, so a click follows the jump of the ad that
                        // was loaded with it.
                        IntentUtil.openJump(activity, ad.getJump_type(), ad.getJump_value(), ad.getTitle());
                    }
                });
                view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }
        }, null);
    }

    /** The popup grid: the pager's pages, in the same order. */
    public void initClassifyGrid() {
        // Read from the pager's current adapter, so the grid matches the pages last built; with no
        // adapter yet the loop adds nothing and the grid is empty.
        PagerAdapter pages = view.getViewPager().getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; pages != null && i < pages.getCount(); i++) {
            titles.add(pages.getPageTitle(i));
        }
        view.getGridTodayDeployPop().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        intent.putExtra(GoodsSearchProActivity.EXTRA_SEARCH_DATA_FROM, hotWord);
        activity.startActivity(intent);
    }

    /** The hot word marked assign 1, else the first. */
    private void showHotWord() {
        // Defaults to the first word, then any word with assign 1 overrides it; the loop does not
        // stop early, so with several assign-1 words the last wins. An empty list leaves hotWord
        // null and the text unchanged.
        hotWord = hotSearchList.isEmpty() ? null : hotSearchList.get(0);
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                hotWord = word;
            }
        }
        if (hotWord != null) {
            view.getTvTitleTodayHotSearchDesc().setText(hotWord.getName());
        }
    }

    private static List<String> names(List<Today_Classify> list) {
        List<String> names = new ArrayList<>();
        for (Today_Classify item : list) {
            // A category with cid 3 named Shoes becomes 3/Shoes.
            names.add(item.getCid() + "/" + item.getName());
        }
        return names;
    }

    private static ApiService api() {
        // A service is created on each call; none is kept.
        return ApiClient.create(ApiClient.DEFAULT_BASE_URL);
    }

    private Map<String, String> query(String action) {
        Map<String, Object> params = new HashMap<>();
        // The action name travels in parameter r, encoded by RequestParams, and build turns the
        // map into the query with the activity.
        params.put("r", RequestParams.encode(action));
        return RequestParams.build(params, activity);
    }

    /** Runs a home action; a failed one, or one with no data, runs onError (when given). */
    private static <T> void request(Observable<ResponseData<T>> call, final Action1<T> onData, final Runnable onError) {
        // Subscribes on an io thread and observes on the main thread, so both callbacks may touch
        // views.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<T>>() {
                    @Override
                    public void call(ResponseData<T> response) {
                        // Status 0 with non-null data is the only success; any other status, null
                        // data or a thrown error goes to onError, which callers pass as null to
                        // ignore failures.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            onData.call(response.getData());
                        } else if (onError != null) {
                            onError.run();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (onError != null) {
                            onError.run();
                        }
                    }
                });
    }
}
