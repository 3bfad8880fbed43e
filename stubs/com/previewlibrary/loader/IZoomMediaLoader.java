package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for ZoomPreviewPicture's IZoomMediaLoader (not served by the registry): the app's image
 * loader, which the preview asks to load a picture (a still or a GIF) into its view within the
 * fragment that shows it, to stop a fragment's loads, and to free memory when the preview closes.
 */
public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment fragment);

    void clearMemory(Context c);
}
