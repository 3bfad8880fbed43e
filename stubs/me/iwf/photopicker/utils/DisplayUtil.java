package me.iwf.photopicker.utils;

import android.content.Context;

/**
 * Stand-in for the PhotoPicker fork's DisplayUtil (me.iwf.photopicker, not served by the registry).
 */
public class DisplayUtil {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
