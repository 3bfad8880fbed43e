package com.bin.david.form.data.format;

/**
 * Stand-in for SmartTable's IFormat (not served by the registry): turns a column's value into the
 * text its cell shows.
 */
public interface IFormat<T> {
    String format(T t);
}
