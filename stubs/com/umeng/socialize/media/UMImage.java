package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for U-Share's UMImage (com.umeng.umsdk:share-core, not served by the registry): an
 * image given by URL or by drawable resource.
 */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
