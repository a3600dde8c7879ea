/*
 * Hosts five main tabs in one content frame and switches between them from a radio group. Each
 * tab's fragment is built the first time its button is checked and added to the frame. After that
 * it is only hidden and shown, so a tab keeps its fragment and views while another tab is on top.
 * A launch intent carrying a push cid is read before the first tab is checked. The back key goes
 * first to the current tab's static handler, and reaches the default behaviour only when that
 * handler returns false.
 */
package com.elroza.shoppingguide.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.data.prefs.TodayClassifyPrefs;
import com.elroza.shoppingguide.ui.index.home.IndexTodayNewsFragment;
import com.elroza.shoppingguide.ui.index.category1.IndexCategoryPro1Fg;
import com.elroza.shoppingguide.ui.index.nine.IndexNineNewFragment;
import com.elroza.shoppingguide.ui.index.personal.IndexPersonalFragment;
import com.elroza.shoppingguide.ui.index.ddq.IndexDdqNewFragment;

/**
 * The tab host: home, super category, 9.9, rush-buy and personal over one content frame.
 */
public class IndexActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set to true when the launch intent carries a push cid, and static so other classes can read
     * it without a reference to this activity; nothing in this class ever sets it back to false.
     */
    public static boolean isFromPush;
    /** Extra of a push: the cid of the home category to open. */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * Radio ids in tab order: an index here is also the index into tabFragments, the case in
     * createTabFragment and the case in tabKeyHandled, so all four must keep the same order.
     */
    private static final int[] TAB_IDS = {R.id.tab_index_home, R.id.tab_index_category,
            R.id.tab_index_nine, R.id.tab_index_ddq, R.id.tab_index_personal};

    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 until the first tab is shown, so the first showTab call has no previous tab to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Runs before the first check so the pushed cid is already stored when the home fragment
        // is built.
        readPush(getIntent());
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_index_tab);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking the first button fires onCheckedChanged, which builds and shows the home tab.
        radioGroup.check(TAB_IDS[0]);
    }

    /** The home opens the pushed category's page once its pages exist. */
    private void readPush(Intent intent) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            isFromPush = true;
            TodayClassifyPrefs.saveSelectedCid(this, cid);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Linear scan over the ids; an id that is not in TAB_IDS shows nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void showTab(int index) {
        // RadioGroup reports one check more than once.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides rather than removes the previous tab, so its fragment and views survive the
        // switch.
        if (currentTab >= 0 && tabFragments[currentTab] != null) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTabFragment(index);
            // createTabFragment returns null only outside 0–4, and onCheckedChanged only ever
            // passes indexes inside that range.
            if (tabFragments[index] != null) {
                transaction.add(R.id.frame_index_content, tabFragments[index]);
            }
        } else {
            transaction.show(tabFragments[index]);
        }
        currentTab = index;
        // Unlike commit, this does not throw if the activity's state has already been saved; in
        // that case the switch may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createTabFragment(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("tab_today");
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            case 3:
                return IndexDdqNewFragment.newInstance(getString(R.string.tab_ddq));
            case 4:
                return IndexPersonalFragment.newInstance("personal");
            default:
                return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits so the tab handler is asked only about the back key; super runs for every
        // other key and whenever the tab does not consume the back key.
        return (keyCode == KeyEvent.KEYCODE_BACK && tabKeyHandled(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    /** The current tab's static key handler for the back key; true when it consumes it. */
    private boolean tabKeyHandled(int keyCode, KeyEvent event) {
        // With no tab shown yet (currentTab -1), the default case leaves the key unconsumed.
        switch (currentTab) {
            case 0:
                return IndexTodayNewsFragment.handleBackKey(keyCode, event);
            case 1:
                return IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
            case 2:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 3:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 4:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }
}
