/*
 * Lowers the font of a single-line text in 1px steps until the text fits the available width,
 * stopping at an 8sp floor. It grows the font back toward the starting size when there is room. A
 * refit runs on every text change and on every width change, and each one restarts from the size
 * read at construction.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行文字放不下时自动缩小字号（不小于 8sp），放得下时恢复布局中设置的字号。
 */
public class AutoSizeTextView extends AppCompatTextView {
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final TextPaint mTestPaint = new TextPaint();

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Read once; every refit starts from this value, so a text size set later from outside is
        // replaced at the next refit.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    private void refitText(CharSequence text, int width) {
        // Returns early while the view is unmeasured (width 0), which also covers the text
        // callbacks that run inside the superclass constructor before the size fields are set.
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || text == null) {
            return;
        }
        mTestPaint.set(getPaint());
        float size = mMaxTextSize;
        mTestPaint.setTextSize(size);
        // For example, starting at 42px with text measuring 300px against 250px available, the
        // size drops to 41, 40 and so on until the text fits or the floor is reached.
        while (size > mMinTextSize && mTestPaint.measureText(text.toString()) > available) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        // The floor in px can be fractional: with a floor of 8.4px, stepping from 9.0 lands on
        // 8.0, and max brings it back to 8.4.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, mMinTextSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects a single line, so changes to height alone skip the refit.
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
