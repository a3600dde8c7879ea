/*
 * Tests BaseFragment's lazy-load rules through a subclass of IndexPersonalFragment. A page loads
 * only when it is both prepared and shown, and onInvisible counts as an end only if the page had
 * been visible. Page counts those ends and reports a load as non-empty cache-size text, which it
 * clears on reading so that each later load shows afresh. One test drives the pages through a
 * ViewPager's visibility hints, the other through hide and show transactions.
 */
package com.elroza.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.ui.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lazy-load rules, through the personal tab: it loads (shows its cache size) when shown. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest extends WithApiServer {

    public static class Page extends IndexPersonalFragment {
        int ends;

        @Override
        protected void onInvisible() {
            // The count is taken before calling up, so it sees the visible state as it stood when
            // the page was hidden.
            if (isFragmentVisible) {
                ends++;
            }
            super.onInvisible();
        }

        boolean loaded() {
            // Clearing the text after reading it makes each call report only the loads since the
            // previous call.
            boolean loaded = getTvPersonalCacheSize().length() > 0;
            getTvPersonalCacheSize().setText("");
            return loaded;
        }
    }


    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagerPagesLoadOnceWhenShownAndPreparedAndEndOnlyWhatWasShown() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final Page[] pages = {new Page(), new Page()};
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter needs the pager's id to tag its fragments, so the pager gets a
        // generated id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        idle();
        assertTrue(pages[0].loaded());
        assertFalse(pages[1].loaded());

        // Marking a page invisible when it was never shown is not an end, so ends stays 0.
        pages[1].setUserVisibleHint(false);
        assertEquals(0, pages[1].ends);

        // Moving to page 1 ends page 0 once and loads page 1; page 0 does not load again.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, pages[0].ends);
        assertTrue(pages[1].loaded());
        assertFalse(pages[0].loaded());
    }

    @Test
    public void tabsLoadWhenShownAndEndWhenHidden() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Page shown = new Page();
        Page hidden = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown)
                .add(android.R.id.content, hidden).hide(hidden).commitNow();
        assertTrue(shown.loaded());
        assertFalse(hidden.loaded());
        // onHiddenChanged(false) on a page that is already loaded does not load it a second time.
        shown.onHiddenChanged(false);
        assertFalse(shown.loaded());

        // Swapping which page is shown ends the shown one and loads the other; swapping back does
        // the reverse.
        activity.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        assertEquals(1, shown.ends);
        assertTrue(hidden.loaded());

        activity.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        assertTrue(shown.loaded());
        assertEquals(1, hidden.ends);
    }
}
