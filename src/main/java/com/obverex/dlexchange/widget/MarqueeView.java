/*
 * Joins a list of strings into one line, with runs of spaces between them, and lets the text view
 * scroll that line endlessly as a marquee. Each setContent call replaces the whole text.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

/**
 * 跑马灯：把所有文字连成一行，从右向左不停滚动。
 */
public class MarqueeView extends AppCompatTextView {
    private static final String SEPARATOR = "        ";

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void setContent(List<String> contents) {
        // TextUtils.join needs a non-null list, so pass an empty list to clear the text.
        setText(TextUtils.join(SEPARATOR, contents));
        // 跑马灯只在 View 选中（或获得焦点）时滚动
        setSelected(true);
    }
}
