/*
 * Adapts Glide to the preview library's IZoomMediaLoader interface, loading each URL into the
 * given ImageView under the fragment's lifecycle. Static images are decoded as bitmaps and
 * animated ones as GIF drawables. Both load paths report the outcome to the supplied
 * MySimpleTarget while Glide still draws the result itself. onStop and clearMemory pass lifecycle
 * and memory events straight to Glide.
 */
package com.obverex.dlexchange.core.utils.imagePreviewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class ImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget mySimpleTarget) {
        // asBitmap decodes to a single static bitmap, so an animated GIF loaded here shows only
        // its first frame; displayGifImage is the animated path.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                              @Override
                              public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                  // The GlideException is dropped, so the preview target always
                                  // receives null instead of the cause.
                                  mySimpleTarget.onLoadFailed(null);
                                  // Returning false leaves failure handling on the target to Glide
                                  // (e.g. an error placeholder); the listener only observes.
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                  mySimpleTarget.onResourceReady();
                                  // Returning false lets Glide still set the bitmap into
                                  // imageView; returning true would mean the listener consumed it
                                  // and the view would stay unchanged.
                                  return false;
                              }
                          }

                )
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget mySimpleTarget) {
        // asGif only accepts GIF data, so a non-GIF URL ends in onLoadFailed rather than falling
        // back to a static image.
        Glide.with(fragment)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                              @Override
                              public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                  // Same contract as the bitmap path: a null error is passed and
                                  // false is returned so Glide still handles the target.
                                  mySimpleTarget.onLoadFailed(null);
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                  mySimpleTarget.onResourceReady();
                                  // False keeps Glide responsible for putting the GifDrawable into
                                  // imageView and starting it.
                                  return false;
                              }
                          }

                )
                .into(imageView);
    }

    @Override
    public void onStop(Fragment fragment) {
        // Glide.with(fragment) returns the same request manager the load methods used, so this
        // pauses requests started for this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(c).clearMemory();
    }
}
