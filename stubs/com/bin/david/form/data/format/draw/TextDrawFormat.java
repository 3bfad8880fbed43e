package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.utils.DrawUtils;

/**
 * Stand-in for SmartTable's TextDrawFormat (not served by the registry): draws the cell's
 * formatted text centred, in the content style, or in the colour the content cell background
 * format gives the cell (0 keeps the style's colour). Subclasses override draw.
 */
public class TextDrawFormat<T> implements IDrawFormat<T> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public int measureWidth(String value, TableConfig config) {
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.getMultiTextWidth(paint, value);
    }

    @Override
    public int measureHeight(String value, TableConfig config) {
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.getMultiTextHeight(paint, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        config.getContentStyle().fillPaint(paint);
        ICellBackgroundFormat format = config.getContentCellBackgroundFormat();
        if (format != null) {
            int color = format.getTextColor(cellInfo);
            if (color != 0) {
                paint.setColor(color);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        DrawUtils.drawSingleText(c, paint, rect, cellInfo.value);
    }
}
