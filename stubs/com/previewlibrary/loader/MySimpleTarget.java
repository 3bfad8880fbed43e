package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for ZoomPreviewPicture's MySimpleTarget (not served by the registry): what an
 * IZoomMediaLoader tells the preview when a picture has loaded or failed (with the drawable to
 * show instead, or null).
 */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
