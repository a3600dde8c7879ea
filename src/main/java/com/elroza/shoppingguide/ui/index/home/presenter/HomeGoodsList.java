package com.elroza.shoppingguide.ui.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.model.ResponseGoodsList;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The goods list of one home page: the shared goods list, its first page cached under a key,
 * refreshed by the page itself, with the home's float button. The list (and with it the
 * recycler's adapter) is made on the first load, which the pages tell by the missing adapter.
 */
abstract class HomeGoodsList implements GoodsListController.OnPageListener {

    private final Activity activity;
    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipe;
    private final OnRefreshListener page;
    private final View floatBtn;
    private final View floatNum;
    private final TextView current;
    private final TextView total;
    private final View toTop;
    private final String cacheKey;
    private GoodsListController list;

    HomeGoodsList(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipe, OnRefreshListener page,
                  View floatBtn, View floatNum, TextView current, TextView total, View toTop, String cacheKey) {
        this.activity = activity;
        this.recycler = recycler;
        this.swipe = swipe;
        this.page = page;
        this.floatBtn = floatBtn;
        this.floatNum = floatNum;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        this.cacheKey = cacheKey;
    }

    /** Sets this page's filters and blocks on its new list. */
    abstract void setUp(GoodsListController list);

    GoodsListController list() {
        if (list == null) {
            list = new GoodsListController(activity, recycler).swipe(swipe).onPage(this);
            swipe.setOnRefreshListener(page);
            list.floatButton(floatBtn, floatNum, current, total, toTop);
            setUp(list);
        }
        return list;
    }

    /** The page is shown again: its list takes the home's shared float button back. */
    public void setPageState(int lastVisible) {
        if (list != null) {
            list.floatButton(floatBtn, floatNum, current, total, toTop);
        }
    }

    public void loadCacheData() {
        String json = AppDatabase.get(activity).getCache(cacheKey);
        if (json != null) {
            ResponseGoodsList.DataBean cached = new Gson().fromJson(json, ResponseGoodsList.DataBean.class);
            list().show(cached.getList(), cached.getTotal());
        }
    }

    public void loadNetworkData() {
        list().load(1);
    }

    @Override
    public void onPage(int pageLoaded, List<GoodsNormalBean> goods, int count) {
        if (pageLoaded == 1) {
            Gson gson = new Gson();
            JsonObject cached = new JsonObject();
            cached.addProperty("total", count);
            cached.add("list", gson.toJsonTree(goods));
            AppDatabase.get(activity).putCache(cacheKey, cached.toString());
        }
    }
}
