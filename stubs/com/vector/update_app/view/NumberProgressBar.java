package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AppUpdate's NumberProgressBar (com.qianwen:update-app, not served by the registry):
 * a bar of 0..100 with the percentage written at the end of its filled part.
 */
public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reached.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        reached.setStrokeWidth(3 * density);
        unreached.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        unreached.setStrokeWidth(2 * density);
        text.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        text.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (text.descent() - text.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress + "%";
        float labelWidth = text.measureText(label);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth;
        float y = getHeight() / 2f;
        float end = left + width * progress / 100f;
        canvas.drawLine(left, y, end, y, reached);
        canvas.drawText(label, end, y - (text.descent() + text.ascent()) / 2, text);
        canvas.drawLine(end + labelWidth, y, left + width + labelWidth, y, unreached);
    }
}
