/*
 * Draws a notification marker on top of a radio button's normal rendering, using one Paint that
 * every constructor sets up. When both the text flag and the bubble flag are set, onDraw paints a
 * white circle to the upper right of centre with the count centred inside it in orange. When the
 * bubble is set but the text flag is off, it paints a small white dot at the centre instead. The
 * setters only store values, so a change appears on the next draw.
 */
package com.obverex.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 带气泡的RadioButton
 */
public class BubbleRadioButton extends RadioButton {
    private Paint paint;
    private int newCount;
    /**
     * Defaults mean nothing extra is drawn until setShowBubble(true); with isShowText left true,
     * the count bubble is the one drawn.
     */
    private boolean isShowBubble = false;
    private boolean isShowText = true;
    private Context context;

    public BubbleRadioButton(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public BubbleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public BubbleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Creates the paint on the first call and resets it on later calls, so each call leaves it in
     * the same anti-aliased starting state.
     */
    private void initPaint() {
        if (paint == null)
            paint = new Paint();
        else
            paint.reset();

        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        if (isShowText && isShowBubble) {
            String text = newCount + "";

            Rect textRect = new Rect();
            paint.setTextSize(DensityUtils.dip2px(context, 9));
            paint.getTextBounds(text, 0, text.length(), textRect);

            paint.setColor(Color.WHITE);
            // The centre x is the horizontal middle plus 12dp plus one radius of 7dp, so the
            // circle's left edge sits 12dp right of centre; at density 2 on a 100px-wide button,
            // cx is 50 + 24 + 14 = 88.
            float cx = width / 2 + DensityUtils.dip2px(context, 12) + DensityUtils.dip2px(context, 7);
            float radius = DensityUtils.dip2px(context, 7);
            // The centre is one radius below the top padding, so the circle's top touches the
            // padding line.
            canvas.drawCircle(cx, getPaddingTop() + radius, radius, paint);


            paint.setColor(0xffe76302);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            paint.setTextAlign(Paint.Align.CENTER);

            // Places the font box midway in the circle's height: half of 2r minus the font height
            // (bottom minus top), minus top (which is negative), plus the top padding. With r 14,
            // top -10, bottom 3 and no padding, that gives (28 - 13) / 2 + 10 = 17.5.
            float baseline = (radius * 2 - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top + getPaddingTop();


            canvas.drawText(text, cx, baseline, paint);
        } else if (isShowBubble) {
            // Reset clears the text size, alignment and orange colour left by the count branch
            // before the 3dp dot is drawn at the centre.
            paint.reset();
            paint.setColor(Color.WHITE);
            canvas.drawCircle(width / 2, height / 2, DensityUtils.dip2px(context, 3), paint);
        }
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }


    public void setShowBubble(boolean isShowBubble) {
        this.isShowBubble = isShowBubble;
    }
}
