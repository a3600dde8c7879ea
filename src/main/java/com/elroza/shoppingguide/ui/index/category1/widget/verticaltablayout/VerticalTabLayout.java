/*
 * Fills a vertical column of TabView children inside a scroll view from a TabAdapter, one per
 * adapter position. Each tab takes the adapter's height, or the default tab height when the
 * adapter gives none. A tab click, or a direct call to setTabSelected, checks the tab, unchecks
 * the previous one and scrolls the new one toward the middle. Every registered listener is then
 * notified; choosing the tab that is already selected only sends onTabReselected. Loading an
 * adapter clears the old tabs and selects the first new one, so listeners must be added before
 * setTabAdapter to hear that first selection.
 */
package com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable column of checkable tabs built from a TabAdapter; one tab is selected at a time.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabView tab, int position);

        void onTabReselected(CheckableTabView tab, int position);
    }

    /** What a tab shows. */
    public static class TabItem {
        /**
         * Read only by TabView, which sets it as the tab's text.
         */
        final String title;

        public TabItem(String title) {
            this.title = title;
        }
    }

    /** A mark on a tab; this app's tabs carry none. */
    public static class Badge {
    }

    /** A tab: its title, coloured by its checked state. */
    public static class TabView extends CheckableTabView {
        private final TextView title;
        private boolean checked;

        public TabView(Context context, TabItem item) {
            super(context);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(item.title);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Starts unchecked so the normal colours are applied from the moment the tab is built.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            // When checked the tab gets a white background and theme-coloured text; otherwise it
            // gets the normal tab background and normal text colour.
            setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_category_tab_normal));
            title.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_text_normal));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Used for tabs whose adapter height is 0 or less; setTabHeight only affects tabs built after
     * it is called.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Index of the checked tab, or -1 while no tab is checked.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs);
    }

    public void setTabHeight(int px) {
        tabHeight = px;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Old tabs are dropped and the selection reset first, so a second adapter starts fresh and
        // no index points at a removed tab.
        tabs.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), adapter.getTabItem(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            // Example: CategoryLevel1TabAdapter returns 0, so its tabs use tabHeight, which is
            // WRAP_CONTENT unless setTabHeight changed it.
            int height = adapter.getItemHeight(i) > 0 ? adapter.getItemHeight(i) : tabHeight;
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /** Checks the tab at position, scrolls it into view and tells the listeners. */
    public void setTabSelected(int position) {
        // position must be between 0 and the tab count minus 1; outside that range getChildAt
        // returns null.
        CheckableTabView tab = (CheckableTabView) tabs.getChildAt(position);
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0) {
                ((CheckableTabView) tabs.getChildAt(selected)).setChecked(false);
            }
            tab.setChecked(true);
            selected = position;
            // Centres the tab: in a 600 px tall view, a 100 px tab at top 1000 scrolls to 1000 -
            // 250 = 750; ScrollView clamps targets past either end.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
        // Loops over a copy, so a listener that adds a listener during its callback does not
        // disturb the loop.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
