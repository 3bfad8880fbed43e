package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for SmartTable's ICellBackgroundFormat (not served by the registry): per content cell
 * (T is the cell's {@code CellInfo}), draws its background and gives its text colour (0 keeps the
 * content style's colour).
 */
public interface ICellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    int getTextColor(T t);
}
