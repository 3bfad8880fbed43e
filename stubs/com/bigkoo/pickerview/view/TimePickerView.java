package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for Android-PickerView 4.1's TimePickerView (not served by the registry): wheels for
 * year, month, day, hour, minute and second, each shown when its entry of the type array is true.
 * Years run over the range (1900 to 2100 unless set), days over the chosen month; the date handed
 * to the listener keeps the fields not shown from the start date and is held inside the range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            columns[i] = addColumn(label(i), options.cyclic[0]);
            final int column = i;
            columns[i].setOnValueChangedListener((picker, oldValue, newValue) -> pick(column, min(column) + newValue));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private String label(int column) {
        return options.labels != null ? options.labels[column] : LABELS[column];
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) (date.before(start) ? start : date.after(end) ? end : date).clone();
        for (int i = 0; i < 6; i++) {
            show(i);
        }
    }

    private void pick(int column, int value) {
        if (column < 2) {
            // a new year or month keeps the day when that month has it, else takes its last day
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[column], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            show(2);
        } else {
            date.set(FIELDS[column], value);
        }
    }

    private int min(int column) {
        return column == 0 ? start.get(Calendar.YEAR) : column == 2 ? 1 : 0;
    }

    private int max(int column) {
        switch (column) {
            case 0: return end.get(Calendar.YEAR);
            case 1: return 11;
            case 2: return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void show(int column) {
        int min = min(column);
        String suffix = options.centerLabel ? "" : label(column);
        String[] values = new String[options.type[column] ? max(column) - min + 1 : 0];
        for (int i = 0; i < values.length; i++) {
            // months are 0-based in Calendar and shown from 1
            values[i] = (column == 1 ? i + 1 : min + i) + suffix;
        }
        fill(columns[column], values, date.get(FIELDS[column]) - min);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar chosen = date.before(start) ? start : date.after(end) ? end : date;
            // The second argument is always null here, whereas the library passes the view the
            // picker was shown from.
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
