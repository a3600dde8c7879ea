package com.elroza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.server.ApiServer;
import com.elroza.shoppingguide.ui.activity.GuideActivity;

import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the host stand-in. Robolectric runs the manifest's launcher activity and this walk
 * goes through the app as a user would, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk {

    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.startForApp();
        System.out.println("API stand-in at " + server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void walk() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        show("Guide", guide);
        System.out.println("  guide pages: " + pager.getAdapter().getCount());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.iv_pager_guide_pic);
            if (page.hasOnClickListeners()) {
                System.out.println("  tap the last guide page");
                page.performClick();
            }
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity index = start(next);
        show("Home", index);
        rushBuy(index);
    }

    static void rushBuy(Activity index) {
        ((CompoundButton) index.findViewById(R.id.tab_index_ddq)).setChecked(true);
        for (int i = 0; i < 100 && index.findViewById(R.id.item_normal_recycler_tv_goods_name) == null; i++) {
            LockSupport.parkNanos(50_000_000L);
            idle();
        }
        show("Rush-buy tab", index);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof CompoundButton) {
            System.out.println(indent + "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] "
                    + ((TextView) view).getText() + " " + name);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\" " + name);
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "<picture> " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
