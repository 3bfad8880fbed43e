package com.liang.jtablayout.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for JTabLayout's Tab (not served by the registry): one tab of a JTabLayout, showing
 * its title in the normal or the selected colour.
 */
public class Tab extends TextView {

    public Tab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTitleColor(0xFF666666, 0xFFEB333D);
    }

    public CharSequence getTitle() {
        return getText();
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }

    public void setTitleColor(int normalColor, int selectedColor) {
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor}));
    }
}
