package com.elroza.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lazy-load rules the screens rest on. No first-commit fragment compiles before the screens'
 * presenters exist, so a page written in the screens' two dialects stands in: one marks itself
 * prepared in initView and loads there, the other leaves that to the base.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        boolean selfPrepared;
        int loads;
        int ends;

        @Override
        protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            if (selfPrepared) {
                isPrepared = true;
                lazyLoad();
            }
        }

        @Override
        protected void lazyLoad() {
            if (isFragmentVisible && isPrepared) {
                loads++;
            }
        }

        @Override
        protected void onInvisible() {
            if (isFragmentVisible) {
                ends++;
            }
        }
    }

    private static Page page(boolean selfPrepared) {
        Page page = new Page();
        page.selfPrepared = selfPrepared;
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagerPagesLoadOnceWhenShownAndPreparedAndEndOnlyWhatWasShown() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final Page[] pages = {page(true), page(false)};
        ViewPager pager = new ViewPager(activity);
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
        assertEquals(1, pages[0].loads);
        assertEquals(0, pages[1].loads);

        pages[1].setUserVisibleHint(false);
        assertEquals(0, pages[1].ends);

        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, pages[0].ends);
        assertEquals(1, pages[1].loads);
        assertEquals(1, pages[0].loads);
    }

    @Test
    public void tabsLoadWhenShownAndEndWhenHidden() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Page shown = page(false);
        Page hidden = page(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown)
                .add(android.R.id.content, hidden).hide(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertEquals(0, hidden.loads);
        shown.onHiddenChanged(false);
        assertEquals(1, shown.loads);

        activity.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        assertEquals(1, shown.ends);
        assertEquals(1, hidden.loads);

        activity.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        assertEquals(2, shown.loads);
        assertEquals(1, hidden.ends);
    }
}
