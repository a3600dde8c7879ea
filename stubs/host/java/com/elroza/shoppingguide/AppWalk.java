package com.elroza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.server.ApiServer;
import com.elroza.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.elroza.shoppingguide.ui.activity.GuideActivity;
import com.elroza.shoppingguide.util.intent.IntentUtil;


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
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(R.id.iv_pager_guide_pic);
        Await.until(() -> picture.getDrawable() != null);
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
        walkHome(index);
        walkCategory(index);
        search(index);
        goods(index);
        walkNine(index);
        rushBuy(index);
        walkPersonal(index);
    }

    /** The home: its category pages, the popup grid, a tap on a category, the newest goods. */
    static void walkHome(Activity index) {
        settle();
        show("Home", index);
        ViewPager pages = (ViewPager) index.findViewById(R.id.viewpager);
        System.out.println("  home pages: " + pages.getAdapter().getCount());
        index.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) index.findViewById(R.id.grid_today_deploy_pop);
        System.out.println("  tap the category popup, tap " + grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        settle();
        show("Home page 2", index);
    }

    static void walkCategory(Activity index) {
        index.findViewById(R.id.tab_index_category).performClick();
        idle();
        View page = ((FragmentActivity) index).getSupportFragmentManager().findFragmentById(R.id.frame_index_content).getView();
        Await.until(() -> page.findViewById(R.id.linear_loading).getVisibility() != View.VISIBLE);
        show("Super category", index);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        System.out.println("  tap the second category");
        tabs.getChildAt(1).performClick();
        idle();
        ViewPager pager = (ViewPager) page.findViewById(R.id.vertical_viewpager_category_level1);
        System.out.println("  page " + pager.getCurrentItem() + ":");
        print(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView(), "  ");
    }

    /** Lets the app's requests answer. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** The search page as the search entries open it: its tags, then a typed word searched. */
    static void search(Activity from) {
        Activity search = start(new Intent(from, GoodsSearchProActivity.class));
        Await.until(() -> ((ViewGroup) search.findViewById(R.id.flowlayout_search_hot)).getChildCount() > 0);
        show("Search", search);
        ((TextView) search.findViewById(R.id.edt_search_keyword)).setText("连衣裙");
        System.out.println("  type 连衣裙, tap search");
        search.findViewById(R.id.linear_right_icon_search).performClick();
        Await.until(() -> ((RecyclerView) search.findViewById(R.id.swipe_target)).getChildCount() > 0);
        show("Search results", search);
    }

    /** The snap-up screen by its jump, its first goods' page, the discount screen. */
    static void goods(Activity from) {
        IntentUtil.openJump(from, IntentUtil.JUMP_SNAP_UP, "", null);
        Activity snapUp = settle(start(shadowOf(from).getNextStartedActivity()));
        show("Snap-up", snapUp);
        RecyclerView list = (RecyclerView) snapUp.findViewById(R.id.swipe_target);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        System.out.println("  tap the first goods");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        show("Goods page", settle(start(shadowOf(snapUp).getNextStartedActivity())));
        IntentUtil.openJump(from, IntentUtil.JUMP_DISCOUNT, "", null);
        show("Discount", settle(start(shadowOf(from).getNextStartedActivity())));
    }

    /** Lets the screen's requests come back. */
    static Activity settle(Activity activity) {
        settle();
        return activity;
    }

    static void walkNine(Activity index) {
        index.findViewById(R.id.tab_index_nine).performClick();
        settle();
        show("9.9", index);
        RecyclerView navigation = (RecyclerView) index.findViewById(R.id.recycler_nine_new_top_navigation);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            System.out.println("  tap navigation item " + i);
            navigation.getChildAt(i).performClick();
            Activity list = start(shadowOf(index).getNextStartedActivity());
            settle();
            show("9.9 list", list);
            list.findViewById(R.id.linear_left_back).performClick();
        }
    }

    static void walkPersonal(Activity index) {
        index.findViewById(R.id.tab_index_personal).performClick();
        settle();
        show("Personal", index);
    }

    static void rushBuy(Activity index) {
        ((CompoundButton) index.findViewById(R.id.tab_index_ddq)).setChecked(true);
        settle();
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
