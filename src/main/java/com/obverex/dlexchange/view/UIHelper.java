/*
 * Opens the photo picker screen and sends its result either to a caller's callback or into an
 * ImageView. The single-image overloads ask for one photo with the camera shown. ImageCallBack
 * puts the chosen bitmap into the view and stores the first picked path as a view tag under
 * UPLOAD_IMAGE_TAG, so the path can be read back from the view later. addWatermarkExt appends a
 * fixed query to a URL.
 */
package com.obverex.dlexchange.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obverex.dlexchange.R;

import java.lang.ref.WeakReference;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

public class UIHelper {

    /**
     * Tag key under which ImageCallBack stores the picked path; call getTag with this id to read
     * it back.
     */
    public static final int UPLOAD_IMAGE_TAG = R.id.upload_img_url;

    /**
     * Select single picture from gallery or camera.
     * @param context current context.
     * @param imageView photo view.
     */
    public static void chooseSingleImage(Context context, ImageView imageView) {
        chooseImage(context, 1, true, new ImageCallBack(imageView));
    }

    public static void chooseSingleImage(Context context, PhotoPickerActivity.CallbackHead callback) {
        chooseImage(context, 1, true, callback);
    }

    /**
     * Choose image.
     * @param context current context.
     * @param count photo count.
     * @param showCamera show camera view or not.
     * @param callback select callBack.
     */
    public static void chooseImage(Context context, int count, boolean showCamera, PhotoPickerActivity.CallbackHead callback) {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setShowCamera(showCamera);
        intent.setPhotoCount(count);
        intent.setImageSelect(callback);
        // Nothing is returned; the picked result reaches the callback through selectResults.
        context.startActivity(intent);
    }

    private static class ImageCallBack implements PhotoPickerActivity.CallbackHead {

        /**
         * Holds the view weakly so that a pending picker does not keep it alive; if the view has
         * been collected, the result is dropped.
         */
        private WeakReference<View> weakReference;

        ImageCallBack(View view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void selectResults(Bitmap bitmap, List<String> paths) {
            if (bitmap != null && weakReference != null && weakReference.get() != null) {
                ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                // Only the first path is kept, which fits the one-photo count used by
                // chooseSingleImage.
                weakReference.get().setTag(R.id.upload_img_url, paths.get(0));
            }
        }
    }

    /**
     * Example: "a.jpg" becomes "a.jpg?x-oss-process=style/idwatermark".
     */
    public static String addWatermarkExt(String url) {
        String realUrl = url + "?x-oss-process=style/idwatermark";
        return realUrl;
    }
}
