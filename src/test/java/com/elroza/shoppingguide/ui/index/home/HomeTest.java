/*
 * Tests the home tab, the IndexTodayNewsFragment that is first in IndexActivity's fragment
 * manager, against the server's JSON data. readCategories reads the category array before each
 * test, and the tests check against it: the pager has one page more than there are categories, so
 * category i is page i + 1 and page 0 is the newest list. Several tests change the server data,
 * fail the server, or seed the database before start builds the activity. The pager is reached
 * through a static field of IndexTodayNewsFragment, so it follows the most recently built
 * fragment.
 */
package com.elroza.shoppingguide.ui.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.adapter.RecAdapterSearchHead;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.model.db.Today_Classify;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home tab as IndexActivity hosts it, on the stand-in server's categories and goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithApiServer {

    /**
     * Replaced on each start, so after a second start, home() reads the newer activity.
     */
    private IndexActivity activity;
    private JsonArray categories;

    @Before
    public void readCategories() {
        // Tests add to this same data and then expect the server's answers to include the
        // additions.
        categories = server.getData().getAsJsonArray("categories");
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
    }

    private static int pages() {
        return IndexTodayNewsFragment.viewPager.getAdapter().getCount();
    }

    private IndexTodayNewsFragment home() {
        // Assumes the home fragment is first in the manager, which holds while the activity is on
        // the home tab.
        return (IndexTodayNewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The pager page now shown. */
    private Fragment shown() {
        for (Fragment page : home().getChildFragmentManager().getFragments()) {
            // Takes the first child page whose user-visible hint is set.
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static RecAdapterSearchHead goods(Fragment page) {
        // The goods list is the RecyclerView with id swipe_target inside the page's
        // SwipeToLoadLayout.
        return (RecAdapterSearchHead) ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter();
    }

    private static boolean shows(Fragment page, int count) {
        // Checks the view first and then the adapter, so it stays false rather than throwing while
        // a page is still loading, which lets Await.until poll it.
        return page.getView() != null && goods(page) != null && goods(page).getItemCount() == count;
    }

    private static int newFlag(RecyclerView list, int position) {
        // Needs the position to be laid out already, so the caller measures and lays out the list
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_normal_recycler_linear_new_flag).getVisibility();
    }

    @Test
    public void tabsFollowTheServersCategoriesThePopupSelectsAPageAndBackClosesIt() {
        start(new Intent());
        // For example, with 5 categories there are 6 pages.
        Await.until(() -> pages() == categories.size() + 1);
        // Category 1 is titled on page 2 because of the extra page at index 0.
        assertEquals(categories.get(1).getAsJsonObject().get("name").getAsString(),
                IndexTodayNewsFragment.viewPager.getAdapter().getPageTitle(2));

        activity.findViewById(R.id.linear_today_deploy).performClick();
        View popup = activity.findViewById(R.id.layout_today_pop);
        assertTrue(popup.isShown());
        GridView grid = (GridView) popup.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(pages(), grid.getAdapter().getCount());
        // Picking cell 3 must select page 3 and close the popup.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());
        Await.until(() -> !popup.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // While the popup is open, the activity consumes back and closes it; once it is closed,
        // handleBackKey declines back, and it declines other keys too.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Await.until(() -> !popup.isShown());
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, back));
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

        // The title's search entry starts GoodsSearchProActivity with a Goods_Search_Hot_New extra
        // whose name is the expected hot word.
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("T恤", ((Goods_Search_Hot_New) search.getSerializableExtra(GoodsSearchProActivity.EXTRA_SEARCH_DATA_FROM)).getName());
    }

    @Test
    public void aPushedCidOpensItsPageAndAnUnknownOneTheFirst() {
        // Category 2's cid maps to page 3, one past its index.
        start(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, categories.get(2).getAsJsonObject().get("cid").getAsString()));
        Await.until(() -> pages() > 1);
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());
        // The push flag is cleared once the pushed cid has been handled.
        assertFalse(IndexActivity.isFromPush);

        // A cid matching no category falls back to page 0.
        start(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "no such cid"));
        Await.until(() -> pages() > 1);
        assertEquals(0, IndexTodayNewsFragment.viewPager.getCurrentItem());
    }

    @Test
    public void aFailedCategoryListShowsTheErrorBlockWhoseReloadLoadsTheHome() {
        server.setFailing(true);
        start(new Intent());
        Await.until(() -> home().getLinearErrorReload().isShown());
        // With the category list failing, only the single extra page exists.
        assertEquals(1, pages());

        server.setFailing(false);
        home().getLinearErrorReload().findViewById(R.id.btn_error_reload).performClick();
        Await.until(() -> pages() == categories.size() + 1);
        assertFalse(home().getLinearErrorReload().isShown());
    }

    @Test
    public void theNewestShowTheCacheThenTheServersOnRefresh() {
        AppDatabase store = AppDatabase.get(RuntimeEnvironment.getApplication());
        // Stores the categories in the database so the tabs can be built while the server fails.
        List<Today_Classify> stored = new Gson().fromJson(categories, new TypeToken<List<Today_Classify>>() { }.getType());
        store.saveClassifyList(stored);
        // Seeds the cached newest list with two goods: 900 has no is_new and 901 has is_new 1.
        store.putCache("home_news", "{\"total\":2,\"list\":[{\"id\":\"900\",\"title\":\"cached\"},"
                + "{\"id\":\"901\",\"title\":\"new\",\"is_new\":1}]}");
        server.setFailing(true);
        start(new Intent());
        Await.until(() -> shows(shown(), 2));
        Fragment page = shown();
        assertEquals("900", goods(page).getGoodsItem(0).getId());
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
        // The RecyclerView creates view holders only once it has been laid out, and newFlag needs
        // them.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        // The new flag is hidden for 900 and visible for 901, following is_new.
        assertEquals(View.GONE, newFlag(list, 0));
        assertEquals(View.VISIBLE, newFlag(list, 1));

        server.setFailing(false);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout);
        // Starts a refresh, which now reaches the server and replaces the cached list.
        swipe.setRefreshing(true);
        // 20 is the first page of server goods.
        Await.until(() -> shows(page, 20) && !swipe.isRefreshing());
        // The first item's id equals the number of server goods, so with N goods the list starts
        // at id N.
        assertEquals(String.valueOf(server.getData().getAsJsonArray("goods").size()),
                goods(page).getGoodsItem(0).getId());
        // The cache is rewritten from the server's answer, whose total is the goods count.
        assertTrue(store.getCache("home_news").startsWith("{\"total\":" + server.getData().getAsJsonArray("goods").size()));
        assertEquals(categories.size() + 1, pages());
    }

    @Test
    public void aCategoryPageFiltersPagesOrdersAndReloadsAfterAnError() {
        JsonArray all = server.getData().getAsJsonArray("goods");
        // Adds 25 copies of goods[0] with ids "100" to "1024" and prices 100 to 124, all in
        // goods[0]'s category.
        for (int i = 0; i < 25; i++) {
            JsonObject more = all.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", "10" + i);
            more.addProperty("price", 100 + i);
            all.add(more);
        }
        String cid = all.get(0).getAsJsonObject().get("cid").getAsString();
        // Counts the goods in that category and finds their lowest price. The count is at least
        // 26, more than one page of 20.
        int inCategory = 0;
        double cheapest = Double.MAX_VALUE;
        for (JsonElement g : all) {
            if (cid.equals(g.getAsJsonObject().get("cid").getAsString())) {
                inCategory++;
                cheapest = Math.min(cheapest, g.getAsJsonObject().get("price").getAsDouble());
            }
        }
        start(new Intent());
        Await.until(() -> pages() > 2);
        IndexTodayNewsFragment.viewPager.setCurrentItem(1, false);
        Await.until(() -> shows(shown(), 20));
        Fragment page = shown();
        // Page 1 must belong to goods[0]'s category.
        assertEquals(cid, ((GoodsListView) page).getCidTag());

        ((SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        final int total = inCategory;
        // Loading more must bring in every goods item of the category past the first 20.
        Await.until(() -> shows(page, total));

        ViewGroup orderBar = (ViewGroup) page.getView().findViewById(R.id.order_view_today_category);
        // Child 3 of the order bar is expected to reload the list sorted by price, starting from
        // the cheapest.
        orderBar.getChildAt(3).performClick();
        // Both sides are formatted as a Double, so a price of 100 reads "100.0" in each.
        final String lowest = String.valueOf(cheapest);
        Await.until(() -> shows(page, 20) && Double.valueOf(goods(page).getGoodsItem(0).getPrice()).toString().equals(lowest));

        server.setFailing(true);
        IndexTodayNewsFragment.viewPager.setCurrentItem(2, false);
        // The wait needs the shown page to differ from page 1 before it checks the error block of
        // the newly shown page.
        Await.until(() -> shown() != page && shown().getView().findViewById(R.id.linear_error_reload).isShown());
        Fragment failed = shown();
        server.setFailing(false);
        failed.getView().findViewById(R.id.btn_error_reload).performClick();
        Await.until(() -> goods(failed).getItemCount() > 0);
        assertFalse(failed.getView().findViewById(R.id.linear_error_reload).isShown());
    }
}
