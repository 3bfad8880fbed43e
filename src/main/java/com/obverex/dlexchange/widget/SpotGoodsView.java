/*
 * Plots price points as a polyline between two horizontal grid lines. Prices are scaled between
 * the lowest and highest value, and points are spaced evenly by their index, not by their
 * timestamps. Points are drawn in list order with no sorting, so the first and last entries supply
 * the date labels. setData copies the list and repaints, and all the geometry is worked out in
 * onDraw from the current size and padding.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obverex.commonlibrary.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 现货价格走势图：按时间先后把价格连成折线，纵轴标出最高、最低价，横轴标出首末日期。
 */
public class SpotGoodsView extends View {
    /**
     * Copy of the caller's points in drawing order.
     */
    private final List<ChartModel> mData = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Month and day only, formatted in the device's default time zone.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    public SpotGoodsView(Context context) {
        this(context, null);
    }

    public SpotGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(DensityUtils.dip2px(context, 1.5f));
        mLinePaint.setColor(0xFF3385FF);
        mGridPaint.setColor(0xFFE5E5E5);
        mGridPaint.setStrokeWidth(1);
        mTextPaint.setColor(0xFF969696);
        mTextPaint.setTextSize(DensityUtils.dip2px(context, 10));
    }

    public void setData(List<ChartModel> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft();
        // One text height is left above the top line for the maximum-price label, and 1.5 text
        // heights below the bottom line for the date labels.
        float top = getPaddingTop() + textHeight;
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - textHeight * 1.5f;
        canvas.drawLine(left, top, right, top, mGridPaint);
        canvas.drawLine(left, bottom, right, bottom, mGridPaint);
        // The grid lines are drawn even with no data; views too small to have a drawing area stop
        // here, which also avoids a zero span.
        if (mData.isEmpty() || right <= left || bottom <= top) {
            return;
        }
        int max = mData.get(0).price;
        int min = max;
        for (ChartModel model : mData) {
            max = Math.max(max, model.price);
            min = Math.min(min, model.price);
        }
        // A flat series uses a range of 1 to avoid dividing by zero, so every point sits on the
        // bottom line.
        float range = max == min ? 1 : max - min;
        // A single point gets step 0 and is centred horizontally.
        float step = mData.size() > 1 ? (right - left) / (mData.size() - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < mData.size(); i++) {
            float x = mData.size() > 1 ? left + step * i : (left + right) / 2;
            // The price difference is an int, which the float range then divides; for example, min
            // 100, max 200, top 20, bottom 220: price 150 gives y = 220 - 50/100 * 200 = 120.
            float y = bottom - (mData.get(i).price - min) / range * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mLinePaint);
        // The price labels are drawn at the left edge, 2px above each line.
        canvas.drawText(String.valueOf(max), left, top - 2, mTextPaint);
        canvas.drawText(String.valueOf(min), left, bottom - 2, mTextPaint);
        String start = mDateFormat.format(new Date(mData.get(0).time));
        String end = mDateFormat.format(new Date(mData.get(mData.size() - 1).time));
        canvas.drawText(start, left, bottom + textHeight * 1.2f, mTextPaint);
        // The end date is right-aligned by subtracting its measured width from the right edge.
        canvas.drawText(end, right - mTextPaint.measureText(end), bottom + textHeight * 1.2f, mTextPaint);
    }

    /**
     * 图上一个点：时间戳（毫秒）和价格
     */
    public static class ChartModel {
        long time;
        int price;

        /**
         * The fields are package-private and only set here.
         */
        public ChartModel(long time, int price) {
            this.time = time;
            this.price = price;
        }
    }
}
