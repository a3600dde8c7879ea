/*
 * Builds a RecyclerView in code with a three-column grid for one level-1 category's rows. The row
 * list is set by newInstance and read, position by position, by both the span lookup and the
 * adapter, so both must see the same list. Binding fills whichever title and picture views the
 * inflated layout has, then sets a click that follows the row's jump.
 */
package com.elroza.shoppingguide.ui.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.ui.index.category.bean.CategoryLevel2;
import com.elroza.shoppingguide.ui.index.category1.bean.CategoryLevel2Base;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the super category pager: a level-1 category's items by item type (4 title,
 * 2 banner, 1 sub-class in a three-column grid); a click follows the item's jump.
 */
public class CategoryLevel2Fg extends Fragment {

    private static final int COLUMNS = 3;

    /**
     * Starts empty; newInstance replaces it with the base's own list object rather than a copy, so
     * a fragment created any other way shows no rows.
     */
    private List<CategoryLevel2> items = new ArrayList<>();

    public static CategoryLevel2Fg newInstance(CategoryLevel2Base base) {
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        // The base must have its row list set: a null list here would make getItemCount throw.
        fragment.items = base.getCategoryLevel2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: rows [title, sub, sub, sub, sub] put the title on a full row, three
                // subs on the next row and one on the third; any type other than 1 takes all three
                // columns.
                return items.get(position).getItem_type() == 1 ? 1 : COLUMNS;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new ItemAdapter());
        return recycler;
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // item_type is used directly as the view type, so holders are pooled per type and
            // onCreateViewHolder gets the raw value.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 4 gets the title layout and type 2 the banner layout; every other value,
            // unknown ones included, falls back to the sub-class layout.
            int layout = viewType == 4 ? R.layout.item_category_level2_title
                    : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_sub;
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view, and
            // the child views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 item = items.get(position);
            TextView title = (TextView) holder.itemView.findViewById(R.id.tv_category_level2_title);
            ImageView pic = (ImageView) holder.itemView.findViewById(R.id.image_category_level2_pic);
            // Each view is null-checked because not every layout has both ids; a missing view
            // simply skips that part.
            if (title != null) {
                title.setText(item.getTitle());
            }
            if (pic != null) {
                PicLoadUtil.loadPic(getActivity(), item.getPic(), pic);
            }
            // A new listener is set on each bind and captures the row now bound, so a recycled
            // view always follows its current row's jump.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.openJump(getActivity(), item.getJump_type(), item.getJump_value(), item.getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
