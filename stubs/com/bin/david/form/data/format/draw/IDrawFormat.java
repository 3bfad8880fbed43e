package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;

/**
 * Stand-in for SmartTable's IDrawFormat (not served by the registry): sizes and draws the content
 * of one cell of a column.
 */
public interface IDrawFormat<T> {
    /** Width of the cell's content (padding excluded) for its formatted text. */
    int measureWidth(String value, TableConfig config);

    /** Height of the cell's content (padding excluded) for its formatted text. */
    int measureHeight(String value, TableConfig config);

    void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
