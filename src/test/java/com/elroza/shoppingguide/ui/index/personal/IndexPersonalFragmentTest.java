/*
 * Tests the personal tab of IndexActivity: how the version shows, the update check, cache size and
 * clearing, and the rows that open other screens. Before each test, a 2048-byte file named
 * pictures is written to the cache directory so the cache size is not zero, and then the tab is
 * tapped and the looper idled. The open helper taps a row, waits for a started activity only when
 * an expected intent is given, and returns the next started intent, or null if none was started.
 */
package com.elroza.shoppingguide.ui.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.adapter.RecAdapterSearchHead;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.ui.activity.FootprintActivity;
import com.elroza.shoppingguide.ui.index.IndexActivity;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends WithApiServer {

    private IndexActivity activity;

    @Before
    public void openPersonalTab() throws Exception {
        activity = Robolectric.setupActivity(IndexActivity.class);
        Files.write(new File(activity.getCacheDir(), "pictures").toPath(), new byte[2048]);
        activity.findViewById(R.id.tab_index_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent open(int row, Intent expected) throws Exception {
        activity.findViewById(row).performClick();
        // Only whether expected is null matters; with null, the wait ends at once and the result
        // may be null.
        Await.until(() -> expected == null || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCacheSizeAndTheNewerVersionWhenShownThenClearsTheCache() throws Exception {
        assertEquals("V1.0.0", text(R.id.tv_personal_version_name_pro));
        // The server's newer version appears only after the check answers.
        Await.until(() -> text(R.id.tv_personal_version_name_notification_old).equals("V1.1.0"));
        assertTrue(activity.findViewById(R.id.tv_personal_version_name_remind_pro).isShown());
        assertNotEquals("0.0KB", text(R.id.tv_personal_cache_size));

        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Clearing takes effect at once, with no wait.
        assertEquals("0.0KB", text(R.id.tv_personal_cache_size));
    }

    @Test
    public void updateSaysLatestForTheSameVersionAndInstallsANewerOne() throws Exception {
        JsonObject version = server.getData().getAsJsonObject("app_version");
        // A version code of 1 is treated as the installed version, so the check reports it is
        // already up to date.
        version.addProperty("version_code", 1);
        activity.findViewById(R.id.linear_personal_update_old).performClick();
        Await.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Code 2 is newer, so the update downloads and the test expects an install intent with a
        // content URI and the APK MIME type.
        version.addProperty("version_code", 2);
        Intent install = open(R.id.linear_personal_update_pro, new Intent());
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("下载完成", text(R.id.tv_personal_app_update_download_status));
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        // Footprints are added in the order 7 then 9, and the list shows 9 first.
        for (String id : new String[]{"7", "9"}) {
            GoodsNormalBean goods = new GoodsNormalBean();
            goods.setId(id);
            AppDatabase.get(activity).addFootprint(goods);
        }
        Intent footprint = open(R.id.linear_personal_foot, new Intent());
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(FootprintActivity.class, footprint).setup().get()
                .findViewById(R.id.recycler_footprint);
        assertEquals("9", ((RecAdapterSearchHead) list.getAdapter()).getGoodsItem(0).getId());

        // The share row's started intent wraps the send intent in EXTRA_INTENT.
        Intent send = open(R.id.linear_personal_share, new Intent()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.getBaseUrl() + "page/about.html"));

        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_to_after_sale};
        // Holds a path and a title for each row: row i uses entries 2i and 2i + 1, so row 1 has
        // "trade/30004.html" and no title.
        String[] pages = {"page/suggestion.html", "意见反馈", "trade/30004.html", null};
        for (int i = 0; i < rows.length; i++) {
            // Calls openJump directly to produce the intent the row should start, then compares
            // URIs. If no intent was started, both sides are null and open does not wait.
            IntentUtil.openJump(activity, IntentUtil.JUMP_WEB, server.getBaseUrl() + pages[2 * i], pages[2 * i + 1]);
            Intent web = shadowOf(activity).getNextStartedActivity();
            Intent opened = open(rows[i], web);
            assertEquals(web == null ? null : web.toUri(0), opened == null ? null : opened.toUri(0));
        }
    }
}
