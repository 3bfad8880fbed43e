package com.bin.david.form.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for SmartTable's DrawUtils (not served by the registry): draws text in a cell, one
 * line per "\n" part, centred vertically; horizontally the paint's alignment decides (a CENTER
 * paint centres it).
 */
public class DrawUtils {
    public static void drawSingleText(Canvas c, Paint paint, Rect rect, String text) {
        String[] lines = (text == null ? "" : text).split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = rect.centerY() - lineHeight * lines.length / 2f;
        float x = paint.getTextAlign() == Paint.Align.CENTER ? rect.centerX()
                : paint.getTextAlign() == Paint.Align.RIGHT ? rect.right : rect.left;
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], x, top + i * lineHeight - fm.ascent, paint);
        }
    }

    /** Width of the widest line of text. */
    public static int getMultiTextWidth(Paint paint, String text) {
        float width = 0;
        for (String line : (text == null ? "" : text).split("\n")) {
            width = Math.max(width, paint.measureText(line));
        }
        return (int) Math.ceil(width);
    }

    /** Height of all lines of text. */
    public static int getMultiTextHeight(Paint paint, String text) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lines = (text == null ? "" : text).split("\n").length;
        return (int) Math.ceil((fm.descent - fm.ascent) * lines);
    }
}
