/*
 * Colors or clears the status bar of an activity's window on Android 5.0 and later, and does
 * nothing on older versions. Both public methods clear the translucent-status flag and ask the
 * window to draw the system bar background, which setStatusBarColor needs in order to take effect;
 * they differ in whether content is laid out under the bar.
 */
package com.obverex.commonlibrary.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
@SuppressWarnings(value = {"unused"})
public class StatusBarCompat {

    /**
     * 设置状态栏颜色，alpha（0~255）越大颜色越暗
     */
    public static void setStatusBarColor(Activity activity, int statusColor, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this also clears the layout flags that
        // translucentStatusBar sets, and content goes back below the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.setStatusBarColor(calculateStatusBarColor(statusColor, alpha));
    }

    /**
     * 内容延伸到状态栏下；hideStatusBarBackground 为 true 时状态栏完全透明，否则为半透明黑色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Traced through calculateStatusBarColor, TRANSPARENT with alpha 112 gives black channels
        // and alpha max(0, 112) = 112.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : calculateStatusBarColor(Color.TRANSPARENT, 112));
    }

    /**
     * 颜色与黑色按 alpha 混合
     */
    private static int calculateStatusBarColor(int color, int alpha) {
        // a is the share of the original color that is kept. Example: red 200 with alpha 51 gives
        // a = 0.8, and 200 × 0.8 + 0.5 = 160.5 truncates to 160; alpha 0 keeps the color and 255
        // gives black. The result takes the larger alpha, so an opaque color stays opaque.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        int colorAlpha = Math.max(Color.alpha(color), alpha);
        return Color.argb(colorAlpha, red, green, blue);
    }
}
