/*
 * Backs the launch guide ViewPager. Pages show remote images when imageUrls has entries, and
 * otherwise bundled drawables from guideImageResIds. Tapping the last page opens the "ShangXin"
 * page through IntentUtil. getCount and instantiateItem use the same test on imageUrls to pick the
 * source, so both work from the same list. Pages are their own keys, removed in destroyItem, and
 * POSITION_NONE makes every page rebuild after notifyDataSetChanged.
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
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

public class PagerLauncherGuideAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> imageUrls;
    private List<Integer> guideImageResIds;
    private Context context ;

    public PagerLauncherGuideAdapter(Activity activity, List<String> imageUrls,List<Integer> guideImageResIds) {
        this.imageUrls = imageUrls;
        this.guideImageResIds = guideImageResIds;
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // Remote URLs take precedence. When imageUrls is null or empty, the count comes from
        // guideImageResIds, which must then be non-null.
        return imageUrls != null && imageUrls.size() > 0 ? imageUrls.size() : guideImageResIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_launcher_guide, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_pager_guide_pic);

        // This is the same test as getCount, so position is within the list that was counted.
        if ( imageUrls != null && imageUrls.size() > 0 ){
            String imageUrl = imageUrls.get(position);
            Glide.with(context)
                    .load(PicLoadUtil.getPicUrl(imageUrl))
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(imageView){
                        // Only delegates to super, so loading behaves like a plain
                        // GlideDrawableImageViewTarget.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                        }});

            // Only the final page gets a click listener. With 3 URLs, position 2 passes because
            // 2+1 == 3.
            if (position+1 == imageUrls.size()){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.openPage("ShangXin",activity);
                    }
                });
            }

        }else {
            // Fallback path: the drawable resource id is handed to Glide in place of a URL.
            int picResId = guideImageResIds.get(position);
            Glide.with(context)
                    .load(picResId)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(imageView){
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                        }});

            // Same last-page rule, applied to the length of the bundled list.
            if (position+1 == guideImageResIds.size()){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.openPage("ShangXin",activity);
                    }
                });
            }
        }

        // The page must be in the container before its key is returned, because the pager shows
        // only views that were added.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
