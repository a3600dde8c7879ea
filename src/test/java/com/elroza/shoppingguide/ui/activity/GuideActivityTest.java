/*
 * Checks the guide screen: its pager holds three bundled pictures, each of them loads, and only a
 * click on the last page starts IndexActivity. The pager is measured and laid out at 480 by 800 by
 * hand so that its pages get positions. pageImage then picks the page whose left edge matches the
 * pager's scroll.
 */
package com.elroza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.ui.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static ImageView pageImage(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // setCurrentItem without smooth scrolling jumps straight to the page, so the child
            // whose left edge equals scrollX is the one shown. With 480-wide pages, position 2
            // sits at 960.
            if (child.getLeft() == pager.getScrollX()) {
                return (ImageView) child.findViewById(R.id.iv_pager_guide_pic);
            }
        }
        throw new AssertionError("page " + position + " not laid out");
    }

    @Test
    public void pagesTheBundledPicturesAndOnlyTheLastOneOpensTheHome() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            ImageView image = pageImage(pager, i);
            // Each picture loads asynchronously, so the test waits until the page's ImageView has
            // a drawable.
            Await.until(() -> image.getDrawable() != null);
        }

        // A click on the first page starts no activity.
        pageImage(pager, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        pageImage(pager, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
