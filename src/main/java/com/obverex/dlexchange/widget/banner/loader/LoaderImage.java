/*
 * Static image helpers: loadImage hands a URL straight to Glide with no scale type set, and
 * getWatermarkExt gives a suffix to append to an image URL.
 */
package com.obverex.dlexchange.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载网络图片（证件照等）
 */
public class LoaderImage {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 证件照加水印的图片处理参数，接在图片地址后面（与 UIHelper.addWatermarkExt 加的相同）
     */
    public static String getWatermarkExt() {
        return "?x-oss-process=style/idwatermark";
    }
}
