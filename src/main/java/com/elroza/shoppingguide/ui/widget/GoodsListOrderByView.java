/*
 * Builds four equal-width text tabs whose tags are the orders 0 to 3; the fourth tab stands for
 * both price orders and shows the title of the current one. Each tap maps to a next order, and
 * only a real change repaints the tabs and tells the listener. Tapping the already selected
 * default, newest or sales tab therefore does nothing. The order starts at 0.
 */
package com.elroza.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;

/**
 * The order-by bar of a goods list: default, newest, sales and price (a second tap on price turns
 * its direction). The orders are the goods query's: 0 default, 1 newest, 2 sales, 3 price up,
 * 4 price down.
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    public static final int ORDER_PRICE_UP = 3;
    public static final int ORDER_PRICE_DOWN = 4;
    /**
     * Indexed by order; entries 3 and 4 are the two titles of the price tab.
     */
    private static final int[] TITLES = {R.string.order_default, R.string.order_newest,
            R.string.order_sales, R.string.order_price_up, R.string.order_price_down};

    private int order;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Tabs exist only for orders 0 to 3; order 4 has no tab of its own.
        for (int i = 0; i <= ORDER_PRICE_UP; i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setTag(i);
            item.setOnClickListener(this);
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public void onClick(View view) {
        int tapped = (Integer) view.getTag();
        // Tapping price while the order is 3 gives 4; tapping it at any other order, 4 included,
        // gives 3.
        int next = tapped < ORDER_PRICE_UP ? tapped : order == ORDER_PRICE_UP ? ORDER_PRICE_DOWN : ORDER_PRICE_UP;
        if (next != order) {
            order = next;
            select();
            if (listener != null) {
                listener.onOrderChange(order);
            }
        }
    }

    private void select() {
        for (int i = 0; i <= ORDER_PRICE_UP; i++) {
            TextView item = (TextView) getChildAt(i);
            // min maps order 4 onto tab 3, so the price tab is marked in both directions.
            boolean selected = Math.min(order, ORDER_PRICE_UP) == i;
            // The price tab shows title index max(order, 3), which is 3 unless the order is 4.
            item.setText(TITLES[i == ORDER_PRICE_UP ? Math.max(order, i) : i]);
            item.setSelected(selected);
            item.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_theme : R.color.color_text_normal));
        }
    }
}
