/*
 * Drives the search screen through its views against the test server. open builds and runs the
 * activity, tags reads a flow layout's words in order, and results gives the item count of the
 * result list, or -1 while the list has no adapter. The tests cover the hot and category words
 * with the keyword hint, related words while typing, the order and clearing of history, the search
 * jump, and a failing server.
 */
package com.elroza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.adapter.RecAdapterSearchHead;
import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.util.intent.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search page as a user drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest extends WithApiServer {

    /**
     * The screen under test; each test sets it through open before it reads any view.
     */
    private Activity page;

    private void open(Intent intent) {
        page = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private List<String> tags(int flowId) {
        ViewGroup flow = (ViewGroup) view(flowId);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            words.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private int results() {
        RecyclerView.Adapter adapter = ((RecyclerView) view(R.id.swipe_target)).getAdapter();
        // Returning -1 lets a wait tell a list that does not exist yet from an empty one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void hotWordsThenARelatedWordShowsItsGoodsAndHistory() throws Exception {
        // The item passed in through EXTRA_SEARCH_DATA_FROM sets the keyword hint, so its name is
        // expected as the hint.
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setName("T恤");
        open(new Intent().putExtra(GoodsSearchProActivity.EXTRA_SEARCH_DATA_FROM, from));
        // The category words come from the server, so waiting for all four means the page's load
        // has answered and the hot words can be checked.
        Await.until(() -> tags(R.id.flowlayout_search_category).size() == 4);
        assertEquals(Arrays.asList("连衣裙", "T恤", "零食", "收纳"), tags(R.id.flowlayout_search_hot));
        assertEquals("T恤", ((EditText) view(R.id.edt_search_keyword)).getHint().toString());
        // No search has been made yet, so the history block stays hidden.
        assertEquals(View.GONE, view(R.id.linear_history_list).getVisibility());

        ((EditText) view(R.id.edt_search_keyword)).setText("连衣");
        ListView related = (ListView) view(R.id.list_relative_search_word);
        // Typing makes the screen ask for related words, and their layout shows once the server
        // answers.
        Await.until(() -> view(R.id.layout_search_word_relative).getVisibility() == View.VISIBLE);
        assertEquals("连衣裙", related.getItemAtPosition(0));
        // Clicking the first related word searches it. Two goods come back, the word enters the
        // history, and both the related list and the history area close.
        related.performItemClick(null, 0, 0);
        Await.until(() -> results() == 2);
        RecAdapterSearchHead adapter = (RecAdapterSearchHead) ((RecyclerView) view(R.id.swipe_target)).getAdapter();
        assertEquals("碎花连衣裙 夏季新款", adapter.getGoodsItem(0).getTitle());
        assertEquals(View.GONE, view(R.id.search_history_scrollview).getVisibility());
        assertEquals(Arrays.asList("连衣裙"), tags(R.id.flowlayout_search_history));
        assertEquals(View.GONE, view(R.id.layout_search_word_relative).getVisibility());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndClears() throws Exception {
        open(new Intent());
        Await.until(() -> tags(R.id.flowlayout_search_category).size() == 4);
        // Searching from a fresh page shows no result frame, and because nothing has been searched
        // yet the history stays hidden.
        view(R.id.linear_right_icon_search).performClick();
        assertEquals(View.GONE, view(R.id.frame_search_result).getVisibility());
        assertEquals(View.GONE, view(R.id.linear_history_list).getVisibility());

        ((ViewGroup) view(R.id.flowlayout_search_hot)).getChildAt(0).performClick();
        ((ViewGroup) view(R.id.flowlayout_search_category)).getChildAt(0).performClick();
        // Tapping the keyword bar goes back to the word page with the history shown. Hot word 0,
        // then category word 0, then hot word 0 again gives the checked list: newest first, and
        // the repeated word moves to the front instead of appearing twice.
        view(R.id.linear_search_keyword_tv_bac).performClick();
        assertEquals(View.VISIBLE, view(R.id.search_history_scrollview).getVisibility());
        ((ViewGroup) view(R.id.flowlayout_search_hot)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("连衣裙", "半身裙"), tags(R.id.flowlayout_search_history));

        // Clearing empties the history flow and hides its block.
        view(R.id.linear_clear_history).performClick();
        assertEquals(0, tags(R.id.flowlayout_search_history).size());
        assertEquals(View.GONE, view(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void theSearchJumpSearchesItsKeywordAtOnce() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        // The search jump carries the keyword as its value. The search screen searches it at once
        // on open, gets three results, and shows the keyword bar.
        IntentUtil.openJump(from, IntentUtil.JUMP_SEARCH, "衬衫", null);
        open(shadowOf(from).getNextStartedActivity());
        Await.until(() -> results() == 3);
        assertEquals(View.VISIBLE, view(R.id.linear_search_keyword_tv_bac).getVisibility());
    }

    @Test
    public void aFailingServerHidesTheTagsAndShowsTheErrorBlock() throws Exception {
        // With the server failing, a search shows the error block and hides the hot and category
        // word blocks.
        server.setFailing(true);
        open(new Intent());
        ((EditText) view(R.id.edt_search_keyword)).setText("茶");
        view(R.id.linear_right_icon_search).performClick();
        Await.until(() -> view(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.linear_hot_list).getVisibility());
        assertEquals(View.GONE, view(R.id.linear_category_list).getVisibility());
    }
}
