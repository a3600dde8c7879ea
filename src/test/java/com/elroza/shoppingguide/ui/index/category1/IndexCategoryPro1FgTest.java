/*
 * Drives IndexActivity's category tab against the test server. The server's categories become
 * vertical tabs and pages that move together, a failure shows a reload block, the search bar opens
 * the search with the last assigned hot word, and destroying the activity nulls static view fields
 * in the category, nine and ddq fragments. Each test builds a fresh activity.
 * TodayNewsPresenter.hotSearchList is static, so stop empties it after each test to keep words
 * from carrying over. openTab clicks the tab, finds the IndexCategoryPro1Fg among the fragments,
 * and waits until its loading block is hidden.
 */
package com.elroza.shoppingguide.ui.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.elroza.shoppingguide.ui.index.ddq.IndexDdqNewFragment;
import com.elroza.shoppingguide.ui.index.home.presenter.TodayNewsPresenter;
import com.elroza.shoppingguide.ui.index.nine.IndexNineNewFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest extends WithApiServer {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        TodayNewsPresenter.hotSearchList.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View openTab() {
        activity.findViewById(R.id.tab_index_category).performClick();
        idle();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexCategoryPro1Fg) {
                page = f.getView();
            }
        }
        View loading = page.findViewById(R.id.linear_loading);
        // Success and failure both hide the loading block, so this wait serves both paths.
        Await.until(() -> loading.getVisibility() != View.VISIBLE);
        return page;
    }

    private static ViewGroup tabs(View page) {
        // The tab layout's first child holds the tab views, one per category.
        return (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    @Test
    public void serverCategoriesBecomeTabsAndPagesThatMoveTogether() {
        View page = openTab();
        ViewGroup tabs = tabs(page);
        ViewPager pager = (ViewPager) page.findViewById(R.id.vertical_viewpager_category_level1);
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : server.getData().getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        assertEquals(categories.size(), tabs.getChildCount());
        assertEquals(categories.size(), pager.getAdapter().getCount());
        // Walking from the last tab down to the first makes each click move the pager away from
        // the page it was on.
        for (int i = categories.size() - 1; i >= 0; i--) {
            JsonObject c = categories.get(i);
            assertEquals(c.get("name").getAsString(), ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // instantiateItem on a page that already exists returns its fragment, whose view is
            // the item list.
            RecyclerView items = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            // The expected view types are 4, then 2, then a 1 for each sub-category; a category
            // with three sub-categories gives [4, 2, 1, 1, 1].
            List<Integer> expected = new ArrayList<>();
            expected.add(4);
            expected.add(2);
            for (JsonElement ignored : c.getAsJsonArray("sub_class")) {
                expected.add(1);
            }
            List<Integer> types = new ArrayList<>();
            for (int p = 0; p < items.getAdapter().getItemCount(); p++) {
                types.add(items.getAdapter().getItemViewType(p));
            }
            assertEquals(expected, types);
            // The first row shows the category name.
            assertEquals(c.get("name").getAsString(),
                    ((TextView) items.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        }
        // Moving the pager checks the matching tab and unchecks the first, so the tabs also follow
        // the pager.
        pager.setCurrentItem(2);
        idle();
        assertTrue(((Checkable) tabs.getChildAt(2)).isChecked());
        assertFalse(((Checkable) tabs.getChildAt(0)).isChecked());
    }

    @Test
    public void aFailureShowsTheErrorBlockAndReloadLoadsAgain() {
        server.setFailing(true);
        View page = openTab();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());
        // After the failure no tabs are built.
        assertEquals(0, tabs(page).getChildCount());

        server.setFailing(false);
        page.findViewById(R.id.btn_error_reload).performClick();
        // openTab runs again to wait out the reload's loading. The earlier page view is checked
        // afterwards, so the reload fills that same view.
        openTab();
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(server.getData().getAsJsonArray("categories").size(), tabs(page).getChildCount());
    }

    private static Goods_Search_Hot_New word(String name, int assign) {
        Goods_Search_Hot_New w = new Goods_Search_Hot_New();
        w.setName(name);
        w.setAssign(assign);
        return w;
    }

    /**
     * Clicking the bar starts the search screen and sends a word named by the bar's text.
     */
    private String searchFromBar(View page) {
        TextView bar = (TextView) page.findViewById(R.id.tv_search_keyword);
        page.findViewById(R.id.relative_search_keyword_bac).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), next.getComponent().getClassName());
        Goods_Search_Hot_New sent = (Goods_Search_Hot_New) next.getSerializableExtra(GoodsSearchProActivity.EXTRA_SEARCH_DATA_FROM);
        assertEquals(bar.getText().toString(), sent.getName());
        return sent.getName();
    }

    @Test
    public void searchBarShowsTheLastAssignedHotWordAndOpensTheSearchWithIt() {
        // Only the words with assign 1 are candidates, and the last of them is the third word, so
        // the bar shows and sends that word.
        TodayNewsPresenter.hotSearchList.add(word("连衣裙", 1));
        TodayNewsPresenter.hotSearchList.add(word("衬衫", 0));
        TodayNewsPresenter.hotSearchList.add(word("零食", 1));
        TodayNewsPresenter.hotSearchList.add(word("收纳", 0));
        View page = openTab();
        assertEquals("零食", searchFromBar(page));
        // The menu key is not consumed: onKeyDown returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

        // With the list empty, going to the home tab and back shows the bar's default text, and
        // that text is what gets sent.
        TodayNewsPresenter.hotSearchList.clear();
        activity.findViewById(R.id.tab_index_home).performClick();
        openTab();
        assertEquals("搜索", searchFromBar(page));
    }

    @Test
    public void destroyedTabsKeepNoViewsNorTheActivity() {
        openTab();
        activity.findViewById(R.id.tab_index_nine).performClick();
        activity.findViewById(R.id.tab_index_ddq).performClick();
        idle();
        // These static fields outlive the activity, so destroying it must leave every one of them
        // null.
        controller.destroy();
        assertNull(IndexCategoryPro1Fg.activity);
        assertNull(IndexCategoryPro1Fg.viewPager);
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
        assertNull(IndexDdqNewFragment.appBarLayout);
        assertNull(IndexDdqNewFragment.getFloatBtn());
    }
}
