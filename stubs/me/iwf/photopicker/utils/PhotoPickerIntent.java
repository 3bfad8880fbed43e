package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Stand-in for the PhotoPicker fork's PhotoPickerIntent (me.iwf.photopicker, not served by the
 * registry): the intent that opens PhotoPickerActivity.
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /** How many photos may be chosen (1 by default). */
    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** Whether the picker offers taking a photo with the camera app. */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** The callback that gets the choice (see PhotoPickerActivity.CallbackHead). */
    public void setImageSelect(PhotoPickerActivity.CallbackHead callback) {
        putExtra(PhotoPickerActivity.EXTRA_CALLBACK, PhotoPickerActivity.register(callback));
    }
}
