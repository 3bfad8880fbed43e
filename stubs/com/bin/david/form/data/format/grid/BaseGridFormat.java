package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

/**
 * Stand-in for SmartTable's BaseGridFormat (not served by the registry): draws each cell's bottom
 * (horizontal) and right (vertical) line, unless the subclass's isShow... says no.
 */
public class BaseGridFormat implements IGridFormat {
    protected boolean isShowHorizontalLine(int col, int row, CellInfo cellInfo) {
        return true;
    }

    protected boolean isShowVerticalLine(int col, int row, CellInfo cellInfo) {
        return true;
    }

    protected boolean isShowColumnTitleHorizontalLine(int col, Column column) {
        return true;
    }

    protected boolean isShowColumnTitleVerticalLine(int col, Column column) {
        return true;
    }

    @Override
    public void drawContentGrid(Canvas canvas, int col, int row, Rect rect, CellInfo cellInfo, Paint paint) {
        drawLines(canvas, rect, paint, isShowHorizontalLine(col, row, cellInfo),
                isShowVerticalLine(col, row, cellInfo));
    }

    @Override
    public void drawColumnTitleGrid(Canvas canvas, Rect rect, Column column, int col, Paint paint) {
        drawLines(canvas, rect, paint, isShowColumnTitleHorizontalLine(col, column),
                isShowColumnTitleVerticalLine(col, column));
    }

    private void drawLines(Canvas canvas, Rect rect, Paint paint, boolean horizontal, boolean vertical) {
        if (horizontal) {
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        }
        if (vertical) {
            canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
        }
    }
}
