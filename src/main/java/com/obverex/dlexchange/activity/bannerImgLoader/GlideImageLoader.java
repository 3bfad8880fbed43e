/*
 * Feeds banner images to the banner widget by loading each item's image into its ImageView with
 * Glide.
 */
package com.obverex.dlexchange.activity.bannerImgLoader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obverex.dlexchange.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Every banner item must be a BannerBean; any other type throws ClassCastException here.
        BannerBean image = (BannerBean) path;
        Glide.with(context).load(image.getBannerImg()).into(imageView);
    }
}
