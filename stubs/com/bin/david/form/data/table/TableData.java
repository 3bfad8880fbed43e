package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for SmartTable's TableData (not served by the registry): a table's name, the list of
 * row objects it was given (kept, not copied, as the library does: {@code SmartTable.addData}
 * appends to that same list) and its columns,
 * plus the listeners a click on a content cell fires: the item listener gets the column, the
 * cell's text, the row object and the column and row indexes; the row listener the same without
 * the text.
 */
public class TableData<T> {
    private final String tableName;
    private final List<T> t;
    private final List<Column> columns;
    private OnItemClickListener onItemClickListener;
    private OnRowClickListener onRowClickListener;

    @SuppressWarnings("unchecked")
    public TableData(String tableName, List<? extends T> t, Column... columns) {
        this.tableName = tableName;
        this.t = (List<T>) t;
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRowClickListener(OnRowClickListener onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    /** A click on the content cell at column index col, row index row. */
    @SuppressWarnings("unchecked")
    public void onCellClick(int col, int row) {
        Column column = columns.get(col);
        T rowData = t.get(row);
        if (onItemClickListener != null) {
            onItemClickListener.onClick(column, column.format(column.getData(rowData)), rowData, col, row);
        }
        if (onRowClickListener != null) {
            onRowClickListener.onClick(column, rowData, col, row);
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(Column<T> column, String value, T t, int col, int row);
    }

    public interface OnRowClickListener<T> {
        void onClick(Column column, T t, int col, int row);
    }
}
