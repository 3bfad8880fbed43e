/*
 * Fixes an image save directory path under external storage at class load.
 */
package me.iwf.photopicker.utils;

import android.os.Environment;

public class Settings {
    public static final String imageSavePath = Environment.getExternalStorageDirectory() + "/大粮App/图片文件/";
}
