package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;

/**
 * Stand-in for SmartTable's Column (not served by the registry): a table column titled
 * columnName whose cells show, for each row object, the value of its field fieldName (a dotted
 * path such as "bean.name" reads a field of a field; null on the way gives null), read by
 * reflection, turned into text by the IFormat (else toString, "" for null) and drawn by the
 * IDrawFormat (else as text). A fixed column stays in place while the others scroll sideways.
 */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private final IFormat<T> format;
    private final IDrawFormat<T> drawFormat;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, null, null);
    }

    public Column(String columnName, String fieldName, IFormat<T> format) {
        this(columnName, fieldName, format, null);
    }

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this(columnName, fieldName, null, drawFormat);
    }

    public Column(String columnName, String fieldName, IFormat<T> format, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.format = format;
        this.drawFormat = drawFormat != null ? drawFormat : new TextDrawFormat<T>();
    }

    public String getColumnName() {
        return columnName;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** Same as {@link #isFixed()}, for callers that write {@code column.fixed}. */
    public boolean getFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** This column's value in the row object. */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        Object value = row;
        for (String name : fieldName.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = readField(value, name);
        }
        return (T) value;
    }

    /** The text a cell shows for the value. */
    public String format(T value) {
        if (format != null) {
            return format.format(value);
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static Object readField(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
    }
}
