/*
 * Requests today's rush-buy rounds on an IO thread and handles the reply on the main thread, where
 * showRounds builds the page. A reply with status 0 and a non-empty list shows the tab bar, fills
 * the indicator and a pager of one list fragment per round, and opens both on the chosen round. A
 * non-zero status, a request error or an empty list shows the error block instead, and its reload
 * button runs loadData again.
 */
package com.elroza.shoppingguide.ui.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.elroza.shoppingguide.model.ResponseRushBuyRound;
import com.elroza.shoppingguide.model.RushBuyRoundBean;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.index.ddq.IndexDdqNewListFragment;
import com.elroza.shoppingguide.ui.index.ddq.IndexDdqParentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The rush-buy page: today's rounds into the indicator and a pager of one round list each, opening
 * on the running round (on the first, the next to start, when none runs); the loading block while
 * asking, the error block (reload) on failure or no rounds.
 */
public class IndexPresenterImpl implements IndexPresenter {

    private final IndexDdqParentView view;

    public IndexPresenterImpl(IndexDdqParentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The listener is set again on every load; since it calls loadData, each reload runs the
        // whole sequence from the start.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The route name is sent as the encoded r parameter.
        params.put("r", RequestParams.encode("ddq/rounds"));
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getRushBuyRounds(RequestParams.build(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        // Any status other than 0 is treated like a failure: showRounds gets null
                        // and shows the error block.
                        showRounds(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showRounds(null);
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // When the view has no pager, nothing is changed, not even the loading block.
        if (view.getViewPager() == null) {
            return;
        }
        boolean none = rounds == null || rounds.isEmpty();
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(none ? View.VISIBLE : View.GONE);
        view.getTabBarLayout().setVisibility(none ? View.GONE : View.VISIBLE);
        if (none) {
            return;
        }
        // Scans back from the last round for one in the running state and stops at 0 if none is
        // found. Example: [ended, running, upcoming] gives 1; [upcoming, upcoming] gives 0; with
        // two running rounds, the later one wins.
        int current = rounds.size() - 1;
        while (current > 0 && rounds.get(current).getState() != RushBuyRoundBean.STATE_RUNNING) {
            current--;
        }
        view.getIndicatorView().setRounds(rounds);
        view.getIndicatorView().setViewPager(view.getViewPager());
        // Uses the fragment's child manager because the pages live inside it; each load installs a
        // new adapter in place of the previous one.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // rounds is captured from this load, so every page, including ones rebuilt later,
                // gets the round at its position in this list.
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // false jumps straight to the round with no scroll animation, and the indicator is then
        // selected at the same index.
        view.getViewPager().setCurrentItem(current, false);
        view.getIndicatorView().select(current);
    }
}
