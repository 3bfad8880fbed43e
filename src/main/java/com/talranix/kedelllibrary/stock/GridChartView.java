/*
 * Base chart view that reserves margins on each side and draws a frame inside them; subclasses
 * draw their content within that frame. All margins start at 0 and the frame line is 1 px. One
 * theme flag selects every colour getter's value: isDay starts false, so the dark palette is used
 * until setThemeName("day") is called.
 */
package com.talranix.kedelllibrary.stock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图表的基类：留出上下左右的边距（stroke），画出外框，并按主题（"day" 日间，其他为夜间）提供各种颜色。
 */
public class GridChartView extends View {
    private static final String THEME_DAY = "day";

    /**
     * Margins in px between the view edges and the frame.
     */
    private float strokeLeft;
    private float strokeRight;
    private float strokeTop;
    private float strokeBottom;
    private float strokeWidth = 1;
    private boolean isDay;
    private final Paint borderPaint = new Paint();

    public GridChartView(Context context) {
        super(context);
    }

    public GridChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 切换日间/夜间配色并重绘
     */
    public void setThemeName(String themeName) {
        // Any other string, including null, selects the dark palette; calling equals on the
        // constant keeps null from throwing.
        isDay = THEME_DAY.equals(themeName);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 外框
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(getLineColor());
        // A stroke is centred on its path, so the rectangle is inset by half the line width to
        // keep the whole line inside the margins: width 1 puts the edges at 0.5 px.
        float half = strokeWidth / 2;
        canvas.drawRect(strokeLeft + half, strokeTop + half,
                getWidth() - strokeRight - half, getHeight() - strokeBottom - half, borderPaint);
    }

    public float getStrokeLeft() {
        return strokeLeft;
    }

    /**
     * Only stores the margin; it takes effect on the next draw, and no redraw is requested here.
     */
    public void setStrokeLeft(float strokeLeft) {
        this.strokeLeft = strokeLeft;
    }

    public float getStrokeRight() {
        return strokeRight;
    }

    public void setStrokeRight(float strokeRight) {
        this.strokeRight = strokeRight;
    }

    public float getStrokeTop() {
        return strokeTop;
    }

    public float getStrokeBottom() {
        return strokeBottom;
    }

    /**
     * 外框线宽（px）
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 上涨颜色
     */
    public int getRedColor() {
        // The same role gets a different shade per theme; every colour getter reads only isDay.
        return isDay ? 0xFFE53935 : 0xFFFF4D4F;
    }

    /**
     * 下跌颜色
     */
    public int getGreenColor() {
        return isDay ? 0xFF2E9E4F : 0xFF1FC77E;
    }

    /**
     * Blue, yellow and pink are extra line colours with the same per-theme choice.
     */
    public int getBlueColor() {
        return isDay ? 0xFF1E6FD9 : 0xFF4DA3FF;
    }

    public int getYellowColor() {
        return isDay ? 0xFFE0A100 : 0xFFFFC53D;
    }

    public int getPinkColor() {
        return isDay ? 0xFFD63384 : 0xFFFF85C0;
    }

    /**
     * 网格线、外框颜色
     */
    public int getLineColor() {
        return isDay ? 0xFFDDDDDD : 0xFF2F3A4A;
    }

    /**
     * 主曲线（价格线、指标第一条线）颜色
     */
    public int getMainLineColor() {
        return isDay ? 0xFF333333 : 0xFFE6E6E6;
    }

    /**
     * 定位交叉线颜色
     */
    public int getPointLineColor() {
        return isDay ? 0xFF666666 : 0xFFB0B8C4;
    }

    /**
     * Colour for axis labels and other text.
     */
    public int getTextColor() {
        return isDay ? 0xFF666666 : 0xFF8C96A5;
    }
}
