/*
 * Lets the user pick one photo, with a camera option, through the photo picker activity, then
 * shows the chosen bitmap in the given ImageView and stores its file path as the view's tag.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

public class PickPhotoUtil {

    private PickPhotoUtil() {
        throw new AssertionError();
    }

    public static void chooseImage(Context context, ImageView view) {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new ImageCallBack(view));
        context.startActivity(intent);
    }

    /**
     * Holds the target view weakly, so a picker that outlives the screen does not keep the view
     * and its activity in memory.
     */
    static class ImageCallBack implements PhotoPickerActivity.CallbackHead {
        private WeakReference<View> weakReference;

        public ImageCallBack(View view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void selectResults(Bitmap bitmap, List<String> mResults) {
            // If the view has already been collected, the result is dropped; mResults
            // is expected to hold at least one path.
            View view = weakReference.get();
            if (bitmap != null && view != null) {
                ((ImageView) view).setImageBitmap(bitmap);
                // The view's tag ends up holding the path of the chosen file, which can be read
                // later through getTag().
                view.setTag(mResults.get(0));
            }
        }
    }
}
