/*
 * Shows a list of GoodsNormalBean products in a RecyclerView as grid cards, each one a
 * SearchHeadGridViewHolder filled by its bindData. getItemViewType returns the position itself, so
 * onCreateViewHolder receives positions as view types and builds a grid holder for every value
 * except -1 and -2. onBindViewHolder then reads goodsList at position minus headerCount. The list
 * given to the constructor or to setGoodsList is shared by getItemCount, onBindViewHolder and
 * getGoodsItem. A listener must be set through setOnItemClickListener before any item is tapped.
 */
package com.elroza.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;
import com.elroza.shoppingguide.util.price.PriceUtil;
import com.elroza.shoppingguide.util.common.ScreenUtil;

import java.util.List;

public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goodsList;
    private Context context;
    /**
     * Nothing in this class changes headerCount from 0, so position minus headerCount equals
     * position.
     */
    private int headerCount = 0;
    private OnItemClickListener onItemClickListener;

    /**
     * Leaves context and goodsList null. getItemCount needs a list from setGoodsList, and the
     * holder constructor reads context.
     */
    public RecAdapterSearchHead() {
    }

    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With a GridLayoutManager, every position takes one span, so each card fills one column
     * whatever its position. Other layout managers are left untouched.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    /**
     * Empty override: nothing happens when a holder's view is attached to or detached from the
     * window.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Returning the position makes each item its own view type; for example, position 5 gives type
     * 5. The recycled pool only reuses a holder for the same position, so each new position
     * inflates its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // header (-1) and footer (-2) view types get no holder
        if (viewType != -1 && viewType != -2) {
            // Inflated without a parent, so the RecyclerView supplies the item's layout params
            // when it adds the view.
            holder = new SearchHeadGridViewHolder(View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //-----网格视图-----
        if (holder instanceof SearchHeadGridViewHolder) {

            // With headerCount at 0, position 3 reads goodsList index 3.
            GoodsNormalBean goodsNormalBean = goodsList.get(position - headerCount);
            SearchHeadGridViewHolder searchHeadGridViewHolder = (SearchHeadGridViewHolder) holder;
            searchHeadGridViewHolder.bindData(goodsNormalBean);

            // A new listener is set on every bind, replacing the one from an earlier bind of this
            // holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later moves. It matches
                    // the index getGoodsItem expects. onItemClickListener must be non-null here.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count is the plain list size, with no header or footer added; goodsList must be
        // non-null.
        return goodsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Swaps the list reference and redraws every item; no diff is computed.
     */
    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Uses the same headerCount offset as onBindViewHolder, so a position from onItemClick maps to
     * the bean shown at it.
     */
    public GoodsNormalBean getGoodsItem(int position) {
        return goodsList.get(position - headerCount);
    }


    //-----网格视图-----
    class SearchHeadGridViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_normal_recycler_image_goods_pic)
        ImageView item_normal_recycler_image_goods_pic;//商品图片
        @Bind(R.id.item_normal_double_eleven_tag)
        ImageView item_normal_double_eleven_tag;//双十一专属标签

        @Bind(R.id.item_normal_recycler_tv_goods_coupon)
        TextView item_normal_recycler_tv_goods_coupon;//商品优惠券
        @Bind(R.id.item_normal_recycler_linear_new_flag)
        LinearLayout item_normal_recycler_linear_new_flag;
        @Bind(R.id.item_recycler_gird_coupon_bac)
        LinearLayout item_recycler_gird_coupon_bac;

        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;//视频入口

        @Bind(R.id.item_normal_recycler_tv_goods_name)
        TextView item_normal_recycler_tv_goods_name;//商品名称
        @Bind(R.id.item_normal_recycler_tv_goods_price)
        TextView item_normal_recycler_tv_goods_price;//商品价格

        @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
        TextView item_normal_recycler_tv_goods_price_tag;//标价

        @Bind(R.id.item_normal_recycler_tv_sale_num)
        TextView item_normal_recycler_tv_sale_num;//销量标识
        private int itemWidth;

        public SearchHeadGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //-----设置商品图片宽度为屏幕的二分之一-----
            int paddingLeftRight = ScreenUtil.dpToPx(context,0.0);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // itemWidth is computed once per holder. On a 1080 px wide screen with 0 px padding it
            // is (1080 - 0) / 2 = 540.
            itemWidth = (screenWidth - paddingLeftRight) / 2;

        }

        /**
         * Applies one bean to the bound views. The tag, new flag and video views are set to
         * VISIBLE or GONE on every call, because a holder can be rebound with a different bean
         * after setGoodsList.
         */
        public void bindData(GoodsNormalBean goodsNormalBean){


            //-----商品图片-----
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            // Forces a square picture of itemWidth by itemWidth. The cast requires the picture's
            // parent in the layout to be a RelativeLayout.
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);
            PicLoadUtil.loadPic(context,goodsNormalBean.getImage(),item_normal_recycler_image_goods_pic);


            //-----商品双十一专属标签-----
            String goods_tag_icon = goodsNormalBean.getGoods_tag_icon();
            // A non-empty icon URL is loaded directly with Glide, not through PicLoadUtil.
            if ( !TextUtils.isEmpty(goods_tag_icon) ) {
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                Glide.with(context ).load( goods_tag_icon ).into(item_normal_double_eleven_tag);
            }else {
                item_normal_double_eleven_tag.setVisibility(View.GONE);
            }

            //-----原价标签-----
            if ( !TextUtils.isEmpty(goodsNormalBean.getPrice_tag()) ){
                item_normal_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
            }

            //-----商品优惠券-----
            item_normal_recycler_tv_goods_coupon.setText(PriceUtil.format(goodsNormalBean.getCoupon_value()));

            //-----新上市标签-----
            if ( goodsNormalBean.getIs_new() == 1 ){
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
            }else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
                item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
            }

            //-----视频入口是否显示-----
            if ( goodsNormalBean.getIs_video() == 1 ){
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            }else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }


            //-----商品名称-----
            item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
            //-----商品价格-----
            item_normal_recycler_tv_goods_price.setText(PriceUtil.format(goodsNormalBean.getPrice()) );
            //-----销量-----
            item_normal_recycler_tv_sale_num.setText(""+goodsNormalBean.getSell_num());
        }
    }

    //-----线性视图-----
    class SearchHeadLinearViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_recycler_goods_pic)
        ImageView item_recycler_goods_pic;//商品图片
        @Bind(R.id.item_recycler_goods_price_youhui)
        TextView item_recycler_goods_price_youhui;//商品优惠券
        @Bind(R.id.item_recycler_goods_name)
        TextView item_recycler_goods_name;//商品名称
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;//视频入口
        @Bind(R.id.item_recycler_goods_price1)
        TextView item_recycler_goods_price1;//商品价格
        @Bind(R.id.item_recycler_goods_volume)
        TextView item_recycler_goods_volume;//销量标识
        @Bind(R.id.item_recycler_linear_new_flag)
        LinearLayout item_recycler_linear_new_flag;//新上市标签
        @Bind(R.id.item_recycler_linear_coupon_bac)
        LinearLayout item_recycler_linear_coupon_bac;//优惠券背景

        /**
         * onCreateViewHolder in this adapter builds only grid holders, so nothing in this class
         * creates this holder.
         */
        protected SearchHeadLinearViewHolder() {
            super(null);
        }
    }
}
