package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;

/**
 * Stand-in for SmartTable's TextImageDrawFormat (not served by the registry): the cell's text with
 * an image to its LEFT (the one direction the app uses), drawPadding apart, the pair centred in
 * the cell. Subclasses give the context and, per cell, the drawable's resource id; -1 (or 0) draws
 * the text alone.
 */
public abstract class TextImageDrawFormat<T> extends TextDrawFormat<T> {
    public static final int LEFT = 0;

    private final int imageWidth;
    private final int imageHeight;
    private final int drawPadding;

    /** @param direction where the image sits; only {@link #LEFT} is drawn */
    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        // The direction argument is ignored and the image always sits left, unlike SmartTable,
        // which can also place it at the top, right or bottom.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.drawPadding = drawPadding;
    }

    public abstract Context getContext();

    public abstract int getResourceID(T t, String value, int position);

    @Override
    public int measureWidth(String value, TableConfig config) {
        return super.measureWidth(value, config) + imageWidth + drawPadding;
    }

    @Override
    public int measureHeight(String value, TableConfig config) {
        return Math.max(super.measureHeight(value, config), imageHeight);
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        int resId = getResourceID(cellInfo.data, cellInfo.value, cellInfo.row);
        Context context = getContext();
        if (resId == -1 || resId == 0 || context == null) {
            super.draw(c, rect, cellInfo, config);
            return;
        }
        int textWidth = super.measureWidth(cellInfo.value, config);
        int left = rect.centerX() - (imageWidth + drawPadding + textWidth) / 2;
        int top = rect.centerY() - imageHeight / 2;
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        drawable.setBounds(left, top, left + imageWidth, top + imageHeight);
        drawable.draw(c);
        int textLeft = left + imageWidth + drawPadding;
        super.draw(c, new Rect(textLeft, rect.top, textLeft + textWidth, rect.bottom), cellInfo, config);
    }
}
