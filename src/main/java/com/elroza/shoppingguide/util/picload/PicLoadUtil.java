/*
 * Turns a picture path from the server into an absolute address on the API host and hands it to
 * Glide, which center-crops the picture and fades it into the given ImageView.
 */
package com.elroza.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elroza.shoppingguide.network.ApiClient;

/**
 * Picture addresses: a server path becomes an absolute address on the API host.
 */
public class PicLoadUtil {

    public static String getPicUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // A leading slash is dropped before the path is appended, so "/pic/a.png" and "pic/a.png"
        // give the same address; null and any http or https address come back unchanged.
        return ApiClient.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static void loadPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getPicUrl(url)).centerCrop().crossFade().into(imageView);
    }
}
