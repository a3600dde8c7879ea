/*
 * Base for a snap-up or discount category page. initData builds the goods list, filtered by this
 * page's category and the screen's flag set to "1", and fetches the sale's end time once. loadData
 * then loads the first page. Once the end time arrives, tick redraws the countdown through the
 * subclass's showCountdown every second while ticking is true, and stops at zero, at a finishing
 * host, or when ticking is turned off.
 */
package com.elroza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elroza.shoppingguide.model.ResponseData;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.presenter.GoodsListController;
import com.elroza.shoppingguide.ui.fragment.view.GoodsClassListView;

import java.util.Collections;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A category page of the snap-up or discount screen: the category's goods that carry the screen's
 * flag, and a countdown, ticking each second, to the sale's end from the server.
 */
abstract class GoodsClassListPresenter {

    private final GoodsClassListView view;
    private final String flag;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posting this Runnable re-enters tick, which decides whether to post again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private GoodsListController list;
    private int currentPosition;
    /** The sale's end in ms; 0 until the server tells it. */
    private long endTime;
    /**
     * Starts true so the countdown runs as soon as the end time arrives. Subclasses switch it off
     * and on with visibility.
     */
    boolean ticking = true;

    GoodsClassListPresenter(GoodsClassListView view, String flag) {
        this.view = view;
        this.flag = flag;
    }

    public void initData() {
        // initData has to run before loadData, because list stays null until here.
        list = new GoodsListController(view.getHostActivity(), view.getRecyclerView())
                .filter("cid", view.getCategoryId())
                .filter(flag, "1")
                .swipe(view.getSwipeLayout())
                .states(view.getLoadingLayout(), view.getEmptyLayout(), view.getErrorLayout(), view.getReloadButton());
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getCountdownEnd(RequestParams.build(Collections.<String, Object>singletonMap(
                        "r", RequestParams.encode("countdown/end")), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<Long>>() {
                    @Override
                    public void call(ResponseData<Long> response) {
                        if (response.getData() != null) {
                            // The server sends seconds, and this converts them to milliseconds for
                            // comparison with currentTimeMillis.
                            endTime = response.getData() * 1000;
                            tick();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    public void loadData(int type) {
        // The type argument plays no part. Every call reloads the first page.
        list.load(1);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    void tick() {
        // Removing any pending tick first keeps at most one tick queued, even when visibility
        // changes call tick directly.
        handler.removeCallbacks(tick);
        Activity host = view.getHostActivity();
        if (!ticking || endTime == 0 || host == null || host.isFinishing()) {
            return;
        }
        // The time left is clamped at 0 and floored to whole seconds. For example, 3725 s left
        // gives 01:02:05, since 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 = 5. Hours do not wrap
        // at 24.
        long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
        showCountdown(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60), endTime);
        // At zero, 00:00:00 is drawn once and no further tick is posted.
        if (left > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    /** Shows the time left (hh:mm:ss) until the end (ms). */
    abstract void showCountdown(String left, long end);
}
