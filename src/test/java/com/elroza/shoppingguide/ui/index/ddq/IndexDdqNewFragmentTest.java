/*
 * Drives the rush-buy tab of IndexActivity under Robolectric against the test server. setUp pins
 * the server's clock and tearDown restores it, so the server's choice of the running round is
 * fixed. openTab builds the activity, checks the tab's radio button, idles the main looper and
 * captures the IndexDdqNewFragment. shownList and indicatorItem then read that fragment's pager
 * and indicator. Loads happen asynchronously, so tests wait with Await.until, and they idle the
 * looper after each pager or click change so selection state is applied before it is asserted.
 */
package com.elroza.shoppingguide.ui.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.server.DdqActions;
import com.elroza.shoppingguide.ui.index.IndexActivity;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rush-buy tab from IndexActivity on the stand-in server's rounds (08:00, 12:00, 20:00 and an
 * empty 22:00) at 12:30 by the server's clock, unless a test sets another time.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest extends WithApiServer {

    /**
     * Set only by openTab and null before it, so shownList and indicatorItem need openTab to have
     * run first.
     */
    private IndexDdqNewFragment page;

    @Before
    public void setUp() {
        // 12:30 is after the 12:00 round starts and before 20:00, which is why the first test
        // expects the pager to open on index 1.
        setServerTime(12, 30);
    }

    private static void setServerTime(int hour, int minute) {
        // Builds a fixed Clock for today's date at the given hour and minute in the system zone;
        // for example, setServerTime(6, 0) gives 06:00 local time today.
        ZoneId zone = ZoneId.systemDefault();
        // DdqActions.clock is static and shared by every test in the run, so tearDown must put it
        // back.
        DdqActions.clock = Clock.fixed(LocalDate.now(zone).atTime(hour, minute).atZone(zone).toInstant(), zone);
    }

    @After
    public void tearDown() {
        DdqActions.clock = Clock.systemDefaultZone();
    }

    private void openTab() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.radio_group_index_tab)).check(R.id.tab_index_ddq);
        // Runs the fragment transaction that the tab switch queued, so the fragment is in the
        // manager before the loop looks for it.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                // If no fragment matches, page keeps its previous value, and if several match, the
                // last one wins.
                page = (IndexDdqNewFragment) f;
            }
        }
    }

    private IndexDdqNewListFragment shownList() {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // Picks the first child fragment whose user-visible hint is set and treats it as the
            // page the pager shows.
            if (f.getUserVisibleHint()) {
                return (IndexDdqNewListFragment) f;
            }
        }
        throw new AssertionError("no round list shown");
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View indicatorItem(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers idle before using this.
        return page.recIndicator.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void roundsOpenOnTheRunningRoundAndTheIndicatorDrivesThePager() throws InterruptedException {
        openTab();
        // The adapter appears only after the rounds arrive from the server, hence the wait before
        // counting the four rounds.
        Await.until(() -> page.viewpager.getAdapter() != null);
        assertEquals(4, page.viewpager.getAdapter().getCount());
        assertEquals(1, page.viewpager.getCurrentItem());
        idle();
        assertTrue(indicatorItem(1).isSelected());
        assertEquals("12:00", ((TextView) indicatorItem(1).findViewById(R.id.tv_ddq_round_title)).getText());
        // The running round and the earlier 08:00 round must show different state texts.
        assertEquals("抢购中", ((TextView) indicatorItem(1).findViewById(R.id.tv_ddq_round_state)).getText());
        assertEquals("已开抢", ((TextView) indicatorItem(0).findViewById(R.id.tv_ddq_round_state)).getText());
        IndexDdqNewListFragment round2 = shownList();
        Await.until(() -> round2.recyclerGoodsList.getAdapter().getItemCount() == 2);

        // Index 3 is the empty 22:00 round, so a tap on the indicator must move the pager there
        // and show its empty block.
        indicatorItem(3).performClick();
        idle();
        assertEquals(3, page.viewpager.getCurrentItem());
        IndexDdqNewListFragment round4 = shownList();
        Await.until(() -> round4.relativeEmptyBase.getVisibility() == View.VISIBLE);
        page.viewpager.setCurrentItem(2, false);
        idle();
        IndexDdqNewListFragment round3 = shownList();
        Await.until(() -> round3.recyclerGoodsList.getAdapter().getItemCount() == 2);
        // Round 3 is left and shown again once its two goods have loaded, and only then is the
        // total on the static float button checked.
        page.viewpager.setCurrentItem(3, false);
        idle();
        page.viewpager.setCurrentItem(2, false);
        idle();
        TextView total = (TextView) IndexDdqNewFragment.getFloatBtn().findViewById(R.id.tv_float_btn_num_total);
        assertEquals("2", total.getText().toString());

        // Moving the pager directly must move the indicator's selection too, so each of the two
        // drives the other.
        page.viewpager.setCurrentItem(0, false);
        idle();
        assertTrue(indicatorItem(0).isSelected());
        assertFalse(indicatorItem(3).isSelected());
    }

    @Test
    public void beforeTheFirstRoundTheRoundsOpenOnTheFirst() {
        // Must come before openTab, overriding setUp, so the rounds load with the earlier time;
        // 06:00 precedes the first round at 08:00.
        setServerTime(6, 0);
        openTab();
        Await.until(() -> page.viewpager.getAdapter() != null);
        assertEquals(0, page.viewpager.getCurrentItem());
        idle();
        assertTrue(indicatorItem(0).isSelected());
        assertEquals("即将开场", ((TextView) indicatorItem(0).findViewById(R.id.tv_ddq_round_state)).getText());
    }

    /** A gesture down at the first y, moving through the others, up at the last. */
    private static void drag(View view, int... ys) {
        // Every event carries the same time t, so the gesture takes no time. The loop runs
        // ys.length + 1 times: DOWN at ys[0], MOVE at each later y, then UP clamped to the last y.
        // For example, {400, 390, 380} gives DOWN 400, MOVE 390, MOVE 380, UP 380, all at x 100.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t, action, 100, ys[Math.min(i, ys.length - 1)], 0);
            view.dispatchTouchEvent(event);
            // Hands the event back to the pool once it has been dispatched.
            event.recycle();
        }
    }

    private static void pull(View view) {
        // A downward drag of 210 pixels in total, with 2-pixel steps at first and then jumps to
        // 150, 300 and 310.
        drag(view, 100, 102, 104, 150, 300, 310);
    }

    @Test
    public void aPullWithTheBarCollapsedExpandsItAndDoesNotRefreshOtherwiseRefreshes() throws InterruptedException {
        openTab();
        Await.until(() -> page.viewpager.getAdapter() != null);
        IndexDdqNewListFragment list = shownList();
        Await.until(() -> list.recyclerGoodsList.getAdapter().getItemCount() == 2);
        // Collapses the bar with no animation, after which the fragment's static scrollOffset goes
        // negative.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
        // An upward drag from 400 to 380 must leave the bar collapsed.
        drag(list.mSwipeToLoadLayout, 400, 390, 380);
        // Advances the looper clock by two seconds so that delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);

        // The first pull with the bar collapsed only expands it (the offset returns to 0) and does
        // not start a refresh.
        pull(list.mSwipeToLoadLayout);
        assertFalse(list.mSwipeToLoadLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, IndexDdqNewFragment.scrollOffset);

        // The second pull, with the bar now expanded, refreshes, and the list still holds the same
        // two goods afterwards.
        pull(list.mSwipeToLoadLayout);
        assertTrue(list.mSwipeToLoadLayout.isRefreshing());
        Await.until(() -> !list.mSwipeToLoadLayout.isRefreshing());
        assertEquals(2, list.recyclerGoodsList.getAdapter().getItemCount());
    }

    @Test
    public void failedRoundsShowTheErrorBlockAndReloadLoadsThem() throws InterruptedException {
        // With the server failing, the error block shows and the tab background is hidden; after
        // the reload, the two swap back.
        server.setFailing(true);
        openTab();
        Await.until(() -> page.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.relativeTabBac.getVisibility());

        server.setFailing(false);
        page.btnErrorReload.performClick();
        Await.until(() -> page.viewpager.getAdapter() != null);
        assertEquals(View.GONE, page.linearErrorReload.getVisibility());
        assertEquals(View.VISIBLE, page.relativeTabBac.getVisibility());
    }
}
