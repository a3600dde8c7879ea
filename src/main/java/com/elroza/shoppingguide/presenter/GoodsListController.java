/*
 * Drives one paged goods list from the server's goods/list query. A screen builds it with the
 * constructor, then chains filter, swipe, floatButton, states and onPage to attach the optional
 * parts, and calls load(1). Each load copies the filters, adds the action and paging, and on the
 * main thread either refills or appends to the goods list that the adapter shares. It then updates
 * page and total and toggles the loading, empty and error views. Scroll-state changes drive the
 * float count and to-top button from the last visible position.
 */
package com.elroza.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.adapter.RecAdapterSearchHead;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.model.ResponseGoodsList;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The one goods list of every list screen: the server's goods query with this list's filters,
 * paged, shown through RecAdapterSearchHead, with refresh, load-more, the float count
 * (current/total) with its to-top button, and the loading, empty and error blocks.
 */
public class GoodsListController implements OnRefreshListener, OnLoadMoreListener,
        RecAdapterSearchHead.OnItemClickListener {

    /**
     * Sent as page_size on every request.
     */
    public static final int PAGE_SIZE = 20;
    /** The float button shows once this many items are passed. */
    static final int FLOAT_FROM = 4;

    public interface OnPageListener {
        void onPage(int page, List<GoodsNormalBean> goods, int total);
    }

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final Map<String, Object> filters = new HashMap<>();
    private final List<GoodsNormalBean> goods = new ArrayList<>();
    private final RecAdapterSearchHead adapter;
    private SwipeToLoadLayout swipeLayout;
    /**
     * Each of these views may stay null. setVisible and the null checks skip any view that was not
     * attached.
     */
    private View floatBtn, floatNum, floatToTop, loading, empty, error;
    private TextView tvCurrent, tvTotal;
    private OnPageListener pageListener;
    private View.OnClickListener toTopClick;
    /**
     * The page last loaded or shown, and the server's count of all matching goods. onLoadMore
     * compares that count with goods.size().
     */
    private int page;
    private int total;

    public GoodsListController(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // A RecyclerView without a layout manager gets a two-column grid. A preset one is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        // The adapter is given this same goods list, and clear/addAll are applied to it in place.
        adapter = new RecAdapterSearchHead(activity, goods);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                updateFloat(state);
            }
        });
    }

    public GoodsListController filter(String key, Object value) {
        // Filters are copied into every request at load time, so a filter added later applies from
        // the next load. The keys r, page and page_size are overwritten by load.
        filters.put(key, value);
        return this;
    }

    public GoodsListController swipe(SwipeToLoadLayout layout) {
        swipeLayout = layout;
        layout.setOnRefreshListener(this);
        layout.setOnLoadMoreListener(this);
        return this;
    }

    public GoodsListController floatButton(View button, View numLayout, TextView current,
                                           TextView totalText, View toTop) {
        floatBtn = button;
        floatNum = numLayout;
        tvCurrent = current;
        tvTotal = totalText;
        floatToTop = toTop;
        // The button starts hidden until updateFloat sees enough items passed.
        setVisible(floatBtn, false);
        toTopClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                setVisible(floatBtn, false);
            }
        };
        if (toTop != null) {
            toTop.setOnClickListener(toTopClick);
        }
        return this;
    }

    public GoodsListController states(View loadingView, View emptyView, View errorView, View reload) {
        loading = loadingView;
        empty = emptyView;
        error = errorView;
        if (reload != null) {
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry always restarts from the first page.
                    load(1);
                }
            });
        }
        return this;
    }

    public GoodsListController onPage(OnPageListener listener) {
        pageListener = listener;
        return this;
    }

    public List<GoodsNormalBean> getGoods() {
        return goods;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        // Load-more only goes on while fewer items are held than the server's total. For example,
        // total 45 with 40 held and page 2 loads page 3. Otherwise only the spinner stops.
        if (goods.size() < total) {
            load(page + 1);
        } else if (swipeLayout != null) {
            swipeLayout.setLoadingMore(false);
        }
    }

    /** Shows goods that did not come from the server, e.g. a cached first page. */
    public void show(List<GoodsNormalBean> list, int listTotal) {
        goods.clear();
        goods.addAll(list);
        // Setting page to 1 makes the next load-more ask for page 2. The loading and error views
        // are not changed here.
        page = 1;
        total = listTotal;
        adapter.setGoodsList(goods);
        setVisible(empty, goods.isEmpty());
    }

    public void load(final int pageToLoad) {
        // The full-screen loading view is shown only when nothing is on screen yet. A refresh over
        // existing goods relies on the swipe spinner.
        if (pageToLoad == 1 && goods.isEmpty()) {
            setVisible(loading, true);
        }
        Map<String, Object> params = new HashMap<>(filters);
        params.put("r", RequestParams.encode("goods/list"));
        params.put("page", RequestParams.encode(String.valueOf(pageToLoad)));
        params.put("page_size", RequestParams.encode(String.valueOf(PAGE_SIZE)));
        // A new Retrofit service is built for each load.
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getGoodsList(RequestParams.build(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        endLoading();
                        // A non-zero status and a missing data block both count as failure.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError(pageToLoad);
                            return;
                        }
                        if (pageToLoad == 1) {
                            // The list is cleared only after a successful first-page reply, so a
                            // failed refresh keeps the old goods visible.
                            goods.clear();
                        }
                        List<GoodsNormalBean> list = response.getData().getList();
                        goods.addAll(list);
                        // page advances only on success, so a failed load-more is asked for again
                        // next time.
                        page = pageToLoad;
                        total = response.getData().getTotal();
                        adapter.setGoodsList(goods);
                        setVisible(error, false);
                        setVisible(empty, goods.isEmpty());
                        if (pageListener != null) {
                            // The listener gets only this page's items, while total is the
                            // server's overall count.
                            pageListener.onPage(pageToLoad, list, total);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        endLoading();
                        showError(pageToLoad);
                    }
                });
    }

    private void showError(int failedPage) {
        // An error view appears only when the first page fails with nothing shown. Later failures
        // only stop the spinners through endLoading.
        if (failedPage == 1 && goods.isEmpty()) {
            setVisible(error, true);
        }
    }

    private void endLoading() {
        setVisible(loading, false);
        if (swipeLayout != null) {
            // Both spinners are stopped, because the same reply can end either a refresh or a
            // load-more.
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
        }
    }

    public void updateFloat(int scrollState) {
        if (floatToTop != null) {
            // Lists may share the float views: the one last scrolled owns the to-top click.
            floatToTop.setOnClickListener(toTopClick);
        }
        int last = lastVisible();
        // The button shows once the last visible index plus one exceeds FLOAT_FROM. For example,
        // index 4 (the fifth item) gives 5 > 4, so it shows.
        setVisible(floatBtn, last + 1 > FLOAT_FROM);
        boolean scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        // While scrolling, the current/total count shows in place of the to-top button. At rest
        // the to-top button returns.
        setVisible(floatNum, scrolling);
        setVisible(floatToTop, !scrolling);
        if (tvCurrent != null) {
            // The count shown is last visible position plus one, against the server's total.
            // tvTotal is set together with tvCurrent in floatButton.
            tvCurrent.setText(String.valueOf(last + 1));
            tvTotal.setText(String.valueOf(total));
        }
    }

    private int lastVisible() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager, so the default grid is covered. Any other
        // manager gives -1, which keeps the float hidden and shows 0.
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : -1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is looked up through the adapter's position, and its id and title open the
        // goods page.
        GoodsNormalBean bean = adapter.getGoodsItem(position);
        IntentUtil.openJump(activity, IntentUtil.JUMP_GOODS, bean.getId(), bean.getTitle());
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
