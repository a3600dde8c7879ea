/*
 * Tests the 9.9 tab (IndexNineNewFragment) and the two gather list screens against the server's
 * JSON data. nineTab opens IndexActivity, taps the tab and waits for the tab's pager adapter.
 * page(index, n) moves the pager, gets the page fragment through the adapter and waits until its
 * list is loaded. Tests add tabs or goods to the server data before the step that is meant to read
 * them.
 */
package com.elroza.shoppingguide.ui.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class NineScreensTest extends WithApiServer {

    private static int count(RecyclerView recycler) {
        // Gives -1 while the list has no adapter, so a wait can tell a list that has not loaded
        // from an empty one.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    private static void pull(View view) {
        // All four events share time t: DOWN at y 10, MOVE to 300 and 400, and UP at 400, at x 10,
        // which is a 390-pixel drag downward.
        long t = SystemClock.uptimeMillis();
        int[] ys = {10, 300, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, ys[i], 0));
        }
    }

    private static void layout(View root) {
        // Sizes the root to exactly 480 by 800 and lays it out, so the app bar's expanded or
        // collapsed state is applied before a pull.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private Activity nineTab() throws InterruptedException {
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.tab_index_nine).performClick();
        // Both the fragment view and the pager's adapter appear after the tap, so the wait checks
        // both, and pager gives null until the view exists.
        Await.until(() -> pager(index) != null && pager(index).getAdapter() != null);
        return index;
    }

    private static View nine(Activity index) {
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                return f.getView();
            }
        }
        // Null until the fragment has been added, which pager passes on as null.
        return null;
    }

    private static ViewPager pager(Activity index) {
        View nine = nine(index);
        return nine == null ? null : (ViewPager) nine.findViewById(R.id.viewpager);
    }

    private static NineNewListFragment page(Activity index, int position) throws InterruptedException {
        pager(index).setCurrentItem(position, false);
        // Gets the page fragment at that position through the adapter.
        NineNewListFragment page = (NineNewListFragment) pager(index).getAdapter().instantiateItem(pager(index), position);
        // count >= 0 accepts an empty list, so a tab without goods still gets past this wait.
        Await.until(() -> count(page.getRecyclerGoodsList()) >= 0 && !page.getLinearLoading().isShown());
        return page;
    }

    @Test
    public void tabsAndNavigationFollowTheServerAndBackLeavesTheTab() throws Exception {
        Activity index = nineTab();
        assertEquals(2, pager(index).getAdapter().getCount());
        assertEquals("男装居家", pager(index).getAdapter().getPageTitle(1));
        // The first tab holds 4 goods.
        assertEquals(4, count(page(index, 0).getRecyclerGoodsList()));

        RecyclerView navigation = (RecyclerView) nine(index).findViewById(R.id.recycler_nine_new_top_navigation);
        // A MeasureSpec of 0 is UNSPECIFIED; the layout then creates the navigation's children so
        // they can be tapped.
        navigation.measure(0, 0);
        navigation.layout(0, 0, 480, 200);
        navigation.getChildAt(1).performClick();
        Intent jump = shadowOf(index).getNextStartedActivity();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("限时抢购", jump.getStringExtra("intent_title"));
        // Navigation item 1 carries a tag of "1" in its jump.
        assertEquals("1", jump.getStringExtra("intent_tag"));

        // The menu key is not handled and leaves the activity running, while a full press of back
        // finishes it.
        assertFalse(index.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(index.isFinishing());
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }

    @Test
    public void pullRefreshesOnlyWhileTheBarIsExpanded() throws Exception {
        Activity index = nineTab();
        View root = nine(index).findViewById(R.id.coordinatorLayout);
        layout(root);
        // A third tab is added after the tab has loaded, so only a refresh can bring it in.
        JsonObject tab = new JsonObject();
        tab.addProperty("id", "3");
        tab.addProperty("title", "新");
        server.getData().getAsJsonArray("nine_tabs").add(tab);
        // swipeLayout and appBarLayout are static fields of the fragment.
        SwipeToLoadLayout swipe = IndexNineNewFragment.swipeLayout;

        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        layout(root);
        // With the bar collapsed, the pull must not start a refresh.
        pull(swipe);
        assertFalse(swipe.isRefreshing());

        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        layout(root);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        Await.until(() -> !swipe.isRefreshing());
        // The refresh reloads the tabs, which now include the added one.
        assertEquals(3, pager(index).getAdapter().getCount());
    }

    @Test
    public void aTabPagesItsGoodsAndShowsWhenItHasNone() throws Exception {
        JsonArray goods = server.getData().getAsJsonArray("goods");
        // Puts 25 copies of goods[0] in tab "2".
        for (int i = 0; i < 25; i++) {
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("nine_tab", "2");
            goods.add(g);
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("id", "9");
        // Adds an untitled tab with id 9 that has no goods.
        server.getData().getAsJsonArray("nine_tabs").add(empty);
        Activity index = nineTab();

        NineNewListFragment page = page(index, 1);
        RecyclerView recycler = page.getRecyclerGoodsList();
        assertEquals(20, count(recycler));
        ((SwipeToLoadLayout) recycler.getParent()).setLoadingMore(true);
        // After the first page of 20, loading more brings the total to 29, which includes the 25
        // copies.
        Await.until(() -> count(recycler) == 29);
        // Loading the first page again must cut the list back to 20.
        page.loadFirstPage();
        Await.until(() -> count(recycler) == 20);

        NineNewListFragment none = page(index, 2);
        assertEquals(0, count(none.getRecyclerGoodsList()));
        // A tab without goods shows the empty block from its scroll-load status view.
        assertTrue(none.getScrollLoadStatusBase().findViewById(R.id.relative_empty_base).isShown());
    }

    /**
     * Shared by the two gather activities, both of which implement NineGoodsListView and take
     * their title and tag from the intent extras.
     */
    private void gatherScreen(Class<? extends Activity> type, int goods) throws Exception {
        server.setFailing(true);
        Intent intent = new Intent().putExtra("intent_title", "精选").putExtra("intent_tag", "1");
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        NineGoodsListView view = (NineGoodsListView) screen;
        // The first load fails, so the error block must show.
        Await.until(() -> view.getLinearErrorReload().isShown());
        assertEquals("精选", ((TextView) screen.findViewById(R.id.tv_goods_list_title)).getText().toString());

        server.setFailing(false);
        view.getBtnErrorReload().performClick();
        // The goods argument is the count expected for tag "1" on that screen.
        Await.until(() -> count(view.getRecyclerGoodsList()) == goods);
        assertFalse(view.getLinearErrorReload().isShown());

        JsonArray all = server.getData().getAsJsonArray("goods");
        // Appending a copy of goods[23] needs at least 24 goods in the data, and the refresh must
        // then show one more item.
        all.add(all.get(23).deepCopy());
        view.getSwipeToLoadLayout().setRefreshing(true);
        Await.until(() -> !view.getSwipeToLoadLayout().isRefreshing());
        assertEquals(goods + 1, count(view.getRecyclerGoodsList()));

        screen.findViewById(R.id.linear_left_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gatherListShowsTheGoodsOfItsTag() throws Exception {
        gatherScreen(NineGatherGoodsListActivity.class, 8);
    }

    @Test
    public void snapUpTwinShowsOnlyTheSnapUpGoodsOfItsTag() throws Exception {
        gatherScreen(NineGatherSnapGoodsListActivity.class, 3);
    }
}
