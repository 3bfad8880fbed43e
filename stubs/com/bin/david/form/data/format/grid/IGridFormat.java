package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

/**
 * Stand-in for SmartTable's IGridFormat (not served by the registry): draws the grid lines of a
 * content cell and of a column title cell.
 */
public interface IGridFormat {
    void drawContentGrid(Canvas canvas, int col, int row, Rect rect, CellInfo cellInfo, Paint paint);

    void drawColumnTitleGrid(Canvas canvas, Rect rect, Column column, int col, Paint paint);
}
