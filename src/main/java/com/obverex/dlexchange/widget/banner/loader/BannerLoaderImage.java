/*
 * Loads one banner image through Glide into the given ImageView; the path is an Object, so any
 * model Glide accepts can be passed.
 */
package com.obverex.dlexchange.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 轮播图的图片加载：用 Glide 按地址加载到 ImageView，居中裁剪铺满
 */
public class BannerLoaderImage {

    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
