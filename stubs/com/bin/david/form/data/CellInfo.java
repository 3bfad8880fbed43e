package com.bin.david.form.data;

/**
 * Stand-in for SmartTable's CellInfo (not served by the registry): one content cell handed to the
 * draw and background formats: the column's raw value, its formatted text and the row index.
 */
public class CellInfo<T> {
    public T data;
    public String value;
    public int row;

    public CellInfo(T data, String value, int row) {
        this.data = data;
        this.value = value;
        this.row = row;
    }
}
