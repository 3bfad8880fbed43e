/*
 * A centred loading spinner for lists. It is a layout whose only child is a default ProgressBar
 * created in code.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 列表加载中时显示的视图：居中的转圈进度条
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        // Delegating with null attrs makes both constructors run the same set-up.
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }
}
