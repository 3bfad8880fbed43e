/*
 * Places a popup under or over its anchor depending on the free space below it, always flush with
 * the screen's right edge. The content view is measured here, so no prior layout pass is needed.
 */
package com.obverex.dlexchange.utils;

import android.util.Pair;
import android.view.View;

/**
 * 弹窗位置计算
 */
public class PopupWindowUtil {

    /**
     * 计算弹窗相对锚点的位置：锚点下方放得下就放在下方，否则放在上方；弹窗右边与屏幕右边对齐。
     *
     * @return first 是否显示在锚点上方，second 弹窗左上角在屏幕上的坐标 {x, y}
     */
    public static Pair<Boolean, int[]> calculatePopWindowPos(View anchorView, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        // Passing UNSPECIFIED as the whole spec lets the content report its natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // Example: screen height 1920, anchor top 1500, height 100 leaves 320 px below. A 400 px
        // popup does not fit, so it goes above at y 1100.
        boolean isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        // The anchor's x is not used: on a 1080 px screen a 600 px popup always starts at x 480.
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = isNeedShowUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return new Pair<>(isNeedShowUp, windowPos);
    }
}
