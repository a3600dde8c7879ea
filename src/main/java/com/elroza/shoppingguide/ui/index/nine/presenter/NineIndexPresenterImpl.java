/*
 * Loads the 9.9 page from the nine/index action and fills the view: the navigation grid and a
 * pager of NineNewListFragment pages with its tab strip. loadData shows the loading block only
 * while the pager has no adapter, so refreshing a filled page shows only the pull. Every reply
 * ends through end, which returns false once the pager is gone so nothing more is drawn. Each
 * successful load builds a new tab adapter while keeping the page the user was on.
 */
package com.elroza.shoppingguide.ui.index.nine.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.index.nine.NineIndexView;
import com.elroza.shoppingguide.ui.index.nine.NineNewListFragment;
import com.elroza.shoppingguide.ui.index.nine.bean.NineNewTabBean;
import com.elroza.shoppingguide.ui.index.nine.bean.ResponseNineIndex;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The 9.9 page from the server's nine/index: the navigation items (a click follows the item's
 * jump) and one NineNewListFragment page per tab, with the loading and error blocks.
 */
public class NineIndexPresenterImpl implements NineIndexPresenter {

    /**
     * Four navigation items per grid row.
     */
    private static final int NAVIGATION_COLUMNS = 4;

    private final NineIndexView view;

    public NineIndexPresenterImpl(NineIndexView view) {
        this.view = view;
        // 70002 equals ICategoryPresenter.LOAD_FIRST; loadData does not read its type, so the
        // retry is an ordinary reload.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Captured before the request, so a failure shows the error block only when nothing was
        // shown before; a failed refresh of a filled page keeps the old content.
        final boolean empty = view.getViewPager().getAdapter() == null;
        setVisible(view.getLoadingLayout(), empty);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestParams.encode("nine/index"));
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getNineIndex(RequestParams.build(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNineIndex>() {
                    @Override
                    public void call(ResponseNineIndex response) {
                        // A non-zero status or missing data is handled like a thrown error.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            end(empty);
                        } else if (end(false)) {
                            showNavigation(response.getData().getNavigation());
                            showTabs(response.getData().getTabs());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        end(empty);
                    }
                });
    }

    @Override
    public void refresh() {
        // 70001 equals ICategoryPresenter.LOAD_REFRESH; end stops the pull when the reply arrives.
        loadData(70001);
    }

    /** Ends the loading and the pull, shows the error block when asked; false once the views are gone. */
    private boolean end(boolean error) {
        if (view.getViewPager() == null) {
            return false;
        }
        setVisible(view.getLoadingLayout(), false);
        setVisible(view.getErrorReloadLayout(), error);
        // Stops the pull on every ending, success or failure, as long as the views exist.
        view.getSwipeLayout().setRefreshing(false);
        return true;
    }

    private void showNavigation(final List<ResponseNineIndex.NavigationBean> items) {
        final Activity activity = view.getHostActivity();
        RecyclerView recycler = view.getNavigationRecycler();
        // Items fill rows of four: ten items give three rows, the last holding two.
        recycler.setLayoutManager(new GridLayoutManager(activity, NAVIGATION_COLUMNS));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous holder: the views are looked up by id on each bind rather
                // than kept.
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.item_recycler_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ResponseNineIndex.NavigationBean item = items.get(position);
                PicLoadUtil.loadPic(activity, item.getImage(),
                        (ImageView) holder.itemView.findViewById(R.id.item_nine_navigation_pic));
                ((TextView) holder.itemView.findViewById(R.id.item_nine_navigation_name)).setText(item.getTitle());
                // Set anew on each bind, so a recycled row follows the item it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.openJump(activity, item.getJump_type(), item.getJump_value(), item.getTitle());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    private void showTabs(final List<NineNewTabBean> tabs) {
        ViewPager pager = view.getViewPager();
        // Read before the new adapter replaces the old one and restored after it, so a refresh
        // keeps the user on the same tab; ViewPager clamps it if fewer tabs come back.
        int current = pager.getCurrentItem();
        pager.setAdapter(new FragmentStatePagerAdapter(view.getBaseFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its tab bean, whose id becomes the nine_tab filter of that page's
                // list.
                return NineNewListFragment.newInstance(tabs.get(position));
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        pager.setCurrentItem(current, false);
        // Bound after the adapter and current item are set, so the strip reads the new titles and
        // selection.
        view.getTabLayout().setViewPager(pager);
    }

    private static void setVisible(View v, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden block takes no space.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
