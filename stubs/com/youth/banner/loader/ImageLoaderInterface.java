package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Banner 1.x's ImageLoaderInterface (not served by the registry): makes the view of
 * a banner page and shows one image (as given to Banner.setImages) in it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
