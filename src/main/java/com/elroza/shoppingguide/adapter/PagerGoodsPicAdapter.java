/*
 * Backs a ViewPager of product pictures, one page per URL in imageUrls, each inflated from
 * item_pager_goods_pic with a progress drawable shown until the picture arrives. instantiateItem
 * builds a page, adds it to the container and returns the page view itself as its key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. Returning
 * POSITION_NONE from getItemPosition makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package com.elroza.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

public class PagerGoodsPicAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> imageUrls;
    private Context context ;

    public PagerGoodsPicAdapter(Activity activity, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem is never asked for a page in
        // that case.
        return imageUrls != null && imageUrls.size() > 0 ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        // Inflated with no parent; the page is attached by the addView call at the end.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_goods_pic, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_pager_goods_pic);
        final ImageView iv_load_progress = (ImageView) view.findViewById(R.id.iv_pager_load_progress);

        // The progress view is optional in the layout. When it exists, theme_progress_m is loaded
        // into it and also used as the placeholder, so something shows at once.
        if (iv_load_progress != null){
            Glide.with(context)
                    .load(R.drawable.theme_progress_m)
                    .placeholder(R.drawable.theme_progress_m)
                    .centerCrop()
                    .crossFade()
                    .into(iv_load_progress);
        }


        // The URL goes through PicLoadUtil.getPicUrl before loading. A target subclass is used so
        // the page can react when the picture is ready.
        Glide.with(context)
                .load(PicLoadUtil.getPicUrl(imageUrl))
                .centerCrop()
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageView){
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // Only this ready callback hides the progress view, so it stays visible
                        // until a load succeeds.
                        if (iv_load_progress != null){
                            iv_load_progress.setVisibility(View.GONE);
                        }
                    }
                });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated View as the key.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
