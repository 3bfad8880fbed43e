/*
 * Builds a rounded colour background that changes with the enabled and pressed states, and sets
 * white text, but only on buttons whose XML tag has no background. Buttons created in code (null
 * attrs) always get both, and the choice is made once in the constructor.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 通用按钮：圆角蓝底白字，按下时颜色加深，不可用（setEnabled(false)）时变灰。
 * A layout that sets its own android:background keeps it.
 */
public class CommonButton extends AppCompatButton {
    private static final int COLOR_NORMAL = 0xFF3385FF;
    private static final int COLOR_PRESSED = 0xFF1F6FE0;
    private static final int COLOR_DISABLED = 0xFFC8C8C8;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only the attribute written on the XML tag in the android namespace; a background
        // that comes from a style or theme is not seen here and is replaced.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            float radius = DensityUtils.dip2px(context, 4);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first entry that matches, so the disabled entry comes
            // first: a disabled button stays grey even while pressed.
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(COLOR_DISABLED, radius));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(COLOR_PRESSED, radius));
            // The empty state set matches every state, so it must stay last as the fallback.
            background.addState(new int[]{}, shape(COLOR_NORMAL, radius));
            setBackground(background);
            // A one-entry list with an empty state set gives white in every state, including
            // disabled; when the layout supplies a background, the text colour is left as the
            // layout set it.
            setTextColor(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.WHITE}));
        }
    }

    /**
     * Each call makes a new drawable, so the three states never share one mutable shape.
     */
    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
