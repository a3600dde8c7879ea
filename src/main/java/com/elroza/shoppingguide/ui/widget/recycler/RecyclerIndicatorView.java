/*
 * Keeps its own list of rounds and an inner adapter that binds each round's title and state and
 * marks the selected position. It links to the pager both ways: a tap sets the pager's page, and a
 * page change calls select. select stores the position, rebinds every item and scrolls that item
 * into view. Before setViewPager, taps do nothing.
 */
package com.elroza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of rush-buy rounds (title over state) that follows and drives a pager: a click
 * selects that round's page, a page change marks its round.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * setRounds fills this with the caller's items; the caller's list object is not kept.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Index of the highlighted round; it starts at 0.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because ViewHolder is abstract.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_ddq_indicator, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                RushBuyRoundBean round = rounds.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_ddq_round_title)).setText(round.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_ddq_round_state)).setText(round.getRound_show());
                // Views are reused, so every bind sets or clears the selected state.
                holder.itemView.setSelected(position == selected);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            // getAdapterPosition reads the position at click time, not the one in
                            // effect at bind time.
                            viewPager.setCurrentItem(holder.getAdapterPosition());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rounds.size();
            }
        });
    }

    public void setRounds(List<RushBuyRoundBean> list) {
        rounds.clear();
        rounds.addAll(list);
        // Rebinds everything; selected keeps its old value.
        getAdapter().notifyDataSetChanged();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The listener is added to the pager; each call adds one more.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Only marks the round and scrolls to it; it does not move the pager, and the page-change
     * listener calls it.
     */
    public void select(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        // scrollToPosition brings the item into view without animation.
        scrollToPosition(position);
    }
}
