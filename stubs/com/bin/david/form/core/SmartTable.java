package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.format.grid.IGridFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DrawUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for SmartTable's table view (not served by the registry): draws its TableData as a
 * column title row over one row of cells per row object, styled by its TableConfig. Fixed columns
 * sit at the left and stay there while the others are dragged sideways; when the rows are taller
 * than the view they are dragged up and down, under a column title row that stays on top if the
 * config's fixedTitle is set. A tap on a content cell fires the TableData's click listeners with
 * that cell's column and row. setData builds the TableData from {@link SmartColumn} fields of the
 * list's objects (ordered by id) instead of given columns.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private TableData tableData;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final int touchSlop;

    // Laid out by measureTable: columns in drawing order (fixed first), with their index in the
    // TableData, widths, row heights and the cell texts.
    private final List<Column> drawColumns = new ArrayList<>();
    private int[] columnIndex = new int[0];
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private String[][] texts = new String[0][];
    private int titleHeight;
    private int fixedWidth;
    private int tableWidth;
    private int tableHeight;

    private int offsetX;
    private int offsetY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config.setContentStyle(new FontStyle(context, 13, Color.rgb(0x33, 0x33, 0x33)));
        config.setColumnTitleStyle(new FontStyle(context, 13, Color.rgb(0x66, 0x66, 0x66)));
        gridPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        gridPaint.setStrokeWidth(1);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData getTableData() {
        return tableData;
    }

    public void setTableData(TableData tableData) {
        this.tableData = tableData;
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Shows the objects of data in the columns their class marks with {@link SmartColumn}; the
     * table name comes from its {@link com.bin.david.form.annotation.SmartTable}. An empty or null
     * list leaves no table data.
     */
    public void setData(List<T> data) {
        if (data == null || data.isEmpty()) {
            setTableData(null);
            return;
        }
        Class<?> type = data.get(0).getClass();
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(SmartColumn.class)) {
                    fields.add(field);
                }
            }
        }
        Collections.sort(fields, (a, b) -> Integer.compare(a.getAnnotation(SmartColumn.class).id(),
                b.getAnnotation(SmartColumn.class).id()));
        Column[] columns = new Column[fields.size()];
        for (int i = 0; i < columns.length; i++) {
            SmartColumn smartColumn = fields.get(i).getAnnotation(SmartColumn.class);
            columns[i] = new Column<>(smartColumn.name(), fields.get(i).getName());
            columns[i].setFixed(smartColumn.fixed());
        }
        com.bin.david.form.annotation.SmartTable table =
                type.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
        setTableData(new TableData<>(table != null ? table.name() : "", data, columns));
    }

    /** Adds rows after the last row (isFoot) or before the first. */
    @SuppressWarnings("unchecked")
    public void addData(List<T> t, boolean isFoot) {
        if (tableData != null) {
            tableData.getT().addAll(isFoot ? tableData.getT().size() : 0, t);
            requestLayout();
            invalidate();
        }
    }

    /** Lays the table out again after rows were added to or removed from its data list. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void measureTable() {
        drawColumns.clear();
        List<Column> columns = tableData == null ? Collections.<Column>emptyList() : tableData.getColumns();
        List<Object> rows = tableData == null ? Collections.emptyList() : tableData.getT();
        columnIndex = new int[columns.size()];
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).isFixed() == (pass == 0)) {
                    columnIndex[drawColumns.size()] = i;
                    drawColumns.add(columns.get(i));
                }
            }
        }
        config.getColumnTitleStyle().fillPaint(paint);
        titleHeight = 0;
        columnWidths = new int[drawColumns.size()];
        for (int c = 0; c < columnWidths.length; c++) {
            String name = drawColumns.get(c).getColumnName();
            columnWidths[c] = DrawUtils.getMultiTextWidth(paint, name) + 2 * config.getColumnTitleHorizontalPadding();
            titleHeight = Math.max(titleHeight, DrawUtils.getMultiTextHeight(paint, name)
                    + 2 * config.getColumnTitleVerticalPadding());
        }
        texts = new String[rows.size()][drawColumns.size()];
        rowHeights = new int[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < columnWidths.length; c++) {
                Column column = drawColumns.get(c);
                String text = column.format(column.getData(rows.get(r)));
                texts[r][c] = text;
                columnWidths[c] = Math.max(columnWidths[c], column.getDrawFormat().measureWidth(text, config)
                        + 2 * config.getHorizontalPadding());
                rowHeights[r] = Math.max(rowHeights[r], column.getDrawFormat().measureHeight(text, config)
                        + 2 * config.getVerticalPadding());
            }
        }
        tableWidth = 0;
        fixedWidth = 0;
        for (int c = 0; c < columnWidths.length; c++) {
            tableWidth += columnWidths[c];
            if (drawColumns.get(c).isFixed()) {
                fixedWidth += columnWidths[c];
            }
        }
        tableHeight = titleHeight;
        for (int height : rowHeights) {
            tableHeight += height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec), resolveSize(tableHeight, heightMeasureSpec));
        clampOffsets();
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, tableWidth - getMeasuredWidth()));
        offsetY = Math.max(0, Math.min(offsetY, tableHeight - getMeasuredHeight()));
    }

    /** Left edge of the column at drawing position c, scrolled unless it is fixed. */
    private int columnLeft(int c) {
        int left = 0;
        for (int i = 0; i < c; i++) {
            left += columnWidths[i];
        }
        return drawColumns.get(c).isFixed() ? left : left - offsetX;
    }

    private int titleTop() {
        return config.isFixedTitle() ? 0 : -offsetY;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<Object> rows = tableData.getT();
        ICellBackgroundFormat cellBackground = config.getContentCellBackgroundFormat();
        IGridFormat grid = config.getTableGridFormat();
        int contentTop = titleTop() + titleHeight;
        int clipTop = config.isFixedTitle() ? titleHeight : 0;
        if (config.getContentBackground() != null) {
            config.getContentBackground().drawBackground(canvas,
                    new Rect(0, Math.max(contentTop, clipTop), getWidth(), getHeight()), paint);
        }
        // scrolled columns first, clipped right of the fixed ones; then the fixed ones
        for (int pass = 0; pass < 2; pass++) {
            canvas.save();
            canvas.clipRect(pass == 0 ? fixedWidth : 0, clipTop, getWidth(), getHeight());
            int top = contentTop - (config.isFixedTitle() ? offsetY : 0);
            for (int r = 0; r < rows.size(); r++) {
                int bottom = top + rowHeights[r];
                if (bottom > clipTop && top < getHeight()) {
                    for (int c = 0; c < drawColumns.size(); c++) {
                        Column column = drawColumns.get(c);
                        if (column.isFixed() != (pass == 1)) {
                            continue;
                        }
                        int left = columnLeft(c);
                        Rect rect = new Rect(left, top, left + columnWidths[c], bottom);
                        CellInfo cellInfo = new CellInfo(column.getData(rows.get(r)), texts[r][c], r);
                        if (cellBackground != null) {
                            cellBackground.drawBackground(canvas, rect, cellInfo, paint);
                        }
                        Rect content = new Rect(rect.left + config.getHorizontalPadding(),
                                rect.top + config.getVerticalPadding(),
                                rect.right - config.getHorizontalPadding(),
                                rect.bottom - config.getVerticalPadding());
                        column.getDrawFormat().draw(canvas, content, cellInfo, config);
                        grid.drawContentGrid(canvas, columnIndex[c], r, rect, cellInfo, gridPaint);
                    }
                }
                top = bottom;
            }
            canvas.restore();
        }
        // The TableData's table name is never drawn in this stub, unlike SmartTable, which can
        // show it as a table title above the column titles.
        drawColumnTitles(canvas, grid);
    }

    private void drawColumnTitles(Canvas canvas, IGridFormat grid) {
        int top = titleTop();
        Rect row = new Rect(0, top, getWidth(), top + titleHeight);
        if (config.getColumnTitleBackground() != null) {
            config.getColumnTitleBackground().drawBackground(canvas, row, paint);
        }
        for (int pass = 0; pass < 2; pass++) {
            canvas.save();
            canvas.clipRect(pass == 0 ? fixedWidth : 0, top, getWidth(), top + titleHeight);
            for (int c = 0; c < drawColumns.size(); c++) {
                Column column = drawColumns.get(c);
                if (column.isFixed() != (pass == 1)) {
                    continue;
                }
                int left = columnLeft(c);
                Rect rect = new Rect(left, top, left + columnWidths[c], top + titleHeight);
                config.getColumnTitleStyle().fillPaint(paint);
                paint.setTextAlign(Paint.Align.CENTER);
                DrawUtils.drawSingleText(canvas, paint, rect, column.getColumnName());
                grid.drawColumnTitleGrid(canvas, rect, column, columnIndex[c], gridPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch here only drags the table and taps cells, unlike SmartTable, which can also zoom
        // by pinching once zoom is turned on with setZoom.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    if (getParent() != null && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    offsetX += (int) (lastX - event.getX());
                    offsetY += (int) (lastY - event.getY());
                    clampOffsets();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    clickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Fires the TableData's click listeners for the content cell under (x, y), if any. */
    private void clickAt(float x, float y) {
        if (tableData == null || y < (config.isFixedTitle() ? titleHeight : titleTop() + titleHeight)) {
            return;
        }
        int top = titleTop() + titleHeight - (config.isFixedTitle() ? offsetY : 0);
        for (int r = 0; r < rowHeights.length; r++) {
            if (y >= top && y < top + rowHeights[r]) {
                for (int c = drawColumns.size() - 1; c >= 0; c--) {
                    int left = columnLeft(c);
                    boolean visible = drawColumns.get(c).isFixed() || x >= fixedWidth;
                    if (visible && x >= left && x < left + columnWidths[c]) {
                        tableData.onCellClick(columnIndex[c], r);
                        return;
                    }
                }
                return;
            }
            top += rowHeights[r];
        }
    }
}
