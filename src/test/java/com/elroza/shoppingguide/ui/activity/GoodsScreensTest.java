/*
 * Drives the goods screens end to end against the test API server: the snap-up and discount pages
 * with their category pager, the goods detail page, and the screens IntentUtil.openJump picks for
 * each jump type. page() waits for the pager's adapter, switches to a position, finds that page's
 * fragment by the tag FragmentPagerAdapter gives it, and waits until its list holds the expected
 * count and loading is gone. An intent a click starts is taken with getNextStartedActivity and
 * then launched by hand through start.
 */
package com.elroza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.ui.detail.GoodsDetailActivity;
import com.elroza.shoppingguide.ui.index.nine.NineGatherGoodsListActivity;
import com.elroza.shoppingguide.ui.index.nine.NineGatherSnapGoodsListActivity;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends WithApiServer {

    /**
     * setup runs create, start and resume, so the activity's views exist and its first requests
     * are under way on return.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the list page at this position and waits for its goods. */
    private static View page(FragmentActivity activity, int position, int goods) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_goods_class);
        Await.until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(position, false);
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus the pager id,
        // a colon and the position; for position 1 that is "android:switcher:<id>:1".
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_goods_class + ":" + position).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The wait also requires the loading block to be gone, so the page's request has finished
        // and the adapter is not merely filled.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == goods
                && page.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void snapUpListsEachCategoryAndAGoodsItemOpensItsPage() throws Exception {
        SnapUpNewActivity snapUp = start(SnapUpNewActivity.class, null);
        // A second snap-up screen is started while the first is open, and it must reach its own
        // countdown text as well.
        SnapUpNewActivity second = start(SnapUpNewActivity.class, null);
        Await.until(() -> text(second, R.id.tv_countdown).startsWith("距结束"));
        RecyclerView women = (RecyclerView) page(snapUp, 0, 1).findViewById(R.id.swipe_target);
        Await.until(() -> text(snapUp, R.id.tv_countdown).startsWith("距结束"));
        page(snapUp, 1, 2);
        // Position 4 has no goods, so its page shows the empty block instead of items.
        assertEquals(View.VISIBLE, page(snapUp, 4, 0).findViewById(R.id.relative_empty_base).getVisibility());

        // The list is measured and laid out by hand so that a view holder exists for position 0
        // and can be clicked.
        women.measure(480, 800);
        women.layout(0, 0, 480, 800);
        women.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records the intent; starting it here opens the detail page for that goods
        // item.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, shadowOf(snapUp).getNextStartedActivity());
        Await.until(() -> detail.findViewById(R.id.scroll_goods_detail).getVisibility() == View.VISIBLE);
        assertEquals("雪纺连衣裙 长款", text(detail, R.id.tv_goods_title));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewpager_goods_pic)).getAdapter().getCount());
        assertEquals(4, count(detail, R.id.linear_recommend));
        assertEquals(4, count(detail, R.id.linear_sales));
        assertEquals("花间服饰", text(detail, R.id.tv_store_name));
        assertEquals(4, count(detail, R.id.linear_store));
        // Opening the detail stores the item in the footprints table; the first entry has id "4",
        // which is the clicked goods item.
        assertEquals("4", AppDatabase.get(detail).getFootprints().get(0).getId());

        ((ViewGroup) detail.findViewById(R.id.linear_store)).getChildAt(0).performClick();
        // Clicking the first store goods item starts a screen whose IntentUtil.EXTRA_VALUE is "1".
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra(IntentUtil.EXTRA_VALUE));
    }

    @Test
    public void discountShowsTheShownPagesBannerCountdownAndRefreshes() throws Exception {
        DiscountActivity discount = start(DiscountActivity.class, null);
        page(discount, 0, 2);
        // The title joins the shown page's category name with the remaining time.
        Await.until(() -> text(discount, R.id.tv_title).startsWith("女装专场 剩余"));
        // A second discount screen loads its own first page while the first screen is open.
        // Afterwards the first screen must still follow its own pager.
        DiscountActivity second = start(DiscountActivity.class, null);
        page(second, 0, 2);
        View men = page(discount, 1, 2);
        Await.until(() -> text(discount, R.id.tv_title).startsWith("男装专场 剩余"));
        // After two seconds of countdown ticks the title still names page 1's category, so the
        // ticks keep the category of the shown page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(discount, R.id.tv_title).startsWith("男装专场"));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) men.findViewById(R.id.swipeToLoadLayout);
        // Setting refreshing starts the page's reload. When it ends, the list holds the same two
        // goods, not a doubled list.
        swipe.setRefreshing(true);
        Await.until(() -> !swipe.isRefreshing());
        assertEquals(2, ((RecyclerView) men.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedGoodsPageShowsTheErrorAndReloads() throws Exception {
        // With the server failing, the detail page shows its reload block. Once the server
        // recovers, the reload button loads the page again.
        server.setFailing(true);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra(IntentUtil.EXTRA_VALUE, "12"));
        Await.until(() -> detail.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        detail.findViewById(R.id.btn_error_reload).performClick();
        Await.until(() -> detail.findViewById(R.id.scroll_goods_detail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.linear_error_reload).getVisibility());
        // For goods "12" the store name line stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_store_name).getVisibility());
    }

    @Test
    public void eachJumpInTheDataReachesItsScreen() {
        // A bare FragmentActivity serves only as the Context that records each started intent.
        Activity from = Robolectric.setupActivity(FragmentActivity.class);
        Map<Integer, Intent> reached = new HashMap<>();
        // Every category and sub-category in the server data is jumped to, then each
        // nine_navigation entry. The map keeps the last intent per jump type, and a jump that
        // starts nothing is not recorded.
        for (JsonElement c : server.getData().getAsJsonArray("categories")) {
            jump(from, c.getAsJsonObject(), reached);
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub_class")) {
                jump(from, s.getAsJsonObject(), reached);
            }
        }
        for (JsonElement n : server.getData().getAsJsonArray("nine_navigation")) {
            JsonObject item = n.getAsJsonObject();
            // Navigation entries carry "title" rather than "name", so the title is copied to
            // "name" for jump() to read.
            item.add("name", item.get("title"));
            jump(from, item, reached);
        }
        // screens[i] is the screen expected for types[i]. Each type must have been reached at
        // least once, or reached.get gives null and the check fails.
        Class<?>[] screens = {GoodsDetailActivity.class, GoodsSearchProActivity.class, NineGatherGoodsListActivity.class,
                NineGatherSnapGoodsListActivity.class, SnapUpNewActivity.class, DiscountActivity.class, WebViewActivity.class};
        int[] types = {IntentUtil.JUMP_GOODS, IntentUtil.JUMP_SEARCH, IntentUtil.JUMP_NINE_GATHER,
                IntentUtil.JUMP_NINE_GATHER_SNAP, IntentUtil.JUMP_SNAP_UP, IntentUtil.JUMP_DISCOUNT, IntentUtil.JUMP_WEB};
        for (int i = 0; i < types.length; i++) {
            assertEquals(screens[i].getName(), reached.get(types[i]).getComponent().getClassName());
        }
        // The web jump's intent supplies both the address loaded into the WebView and the item
        // name shown as the title.
        WebViewActivity web = start(WebViewActivity.class, reached.get(IntentUtil.JUMP_WEB));
        assertEquals("https://www.example.com/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("居家", text(web, R.id.tv_title));
    }

    /**
     * Reads jump_type, jump_value and name from the item. A null intent after openJump means that
     * jump opened no screen.
     */
    private static void jump(Activity from, JsonObject item, Map<Integer, Intent> reached) {
        int type = item.get("jump_type").getAsInt();
        IntentUtil.openJump(from, type, item.get("jump_value").getAsString(), item.get("name").getAsString());
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next != null) {
            reached.put(type, next);
        }
    }
}
