package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for BottomBarLayout's BottomBarItem (not served by the registry): one tab of a
 * BottomBarLayout, showing its android:text under its android:drawableTop. The tab is drawn
 * selected through the selected state; text without its own state colours turns red when
 * selected and grey otherwise.
 */
public class BottomBarItem extends TextView {

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (!getTextColors().isStateful()) {
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFEB333D, 0xFF888888}));
        }
    }
}
