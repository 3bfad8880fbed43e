/*
 * Unlike the library's view, which reads its look and selection mode from XML attributes and pages
 * between months by swiping, this stub ignores those attributes, always works in range mode and
 * changes month only through its arrow cells.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for CalendarView 3.x (com.haibin:calendarview, not served by the registry) in range
 * mode: a month of day cells with previous/next month arrows. The first click on a day starts a
 * range (onCalendarRangeSelect(day, false)), the second on the same day or later ends it
 * (onCalendarRangeSelect(day, true)); a second click before the start starts a new range. Days
 * outside setRange are not chosen and go to onCalendarSelectOutOfRange.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int IN_RANGE = Color.rgb(0xC5, 0xCA, 0xE9);
    private static final int OUT_OF_RANGE = Color.rgb(0xBD, 0xBD, 0xBD);

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private final TextView title;
    private final LinearLayout grid;
    private int shownYear;
    private int shownMonth;
    private int min = 19000101;
    private int max = 20991231;
    private Calendar start;
    private Calendar end;
    private OnCalendarRangeSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        LinearLayout header = new LinearLayout(context);
        header.addView(cell("<", v -> showMonth(-1)));
        title = cell("", null);
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(title);
        header.addView(cell(">", v -> showMonth(1)));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            week.addView(cell(name, null));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = minYear * 10000 + minYearMonth * 100 + minYearDay;
        max = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    private void showMonth(int step) {
        int months = shownYear * 12 + shownMonth - 1 + step;
        shownYear = months / 12;
        shownMonth = months % 12 + 1;
        render();
    }

    private void onDayClick(Calendar day) {
        if (day.toInt() < min || day.toInt() > max) {
            if (listener != null) {
                listener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        boolean isEnd = start != null && end == null && day.toInt() >= start.toInt();
        if (isEnd) {
            end = day;
        } else {
            start = day;
            end = null;
        }
        render();
        if (listener != null) {
            listener.onCalendarRangeSelect(day, isEnd);
        }
    }

    private void render() {
        title.setText(shownYear + "年" + shownMonth + "月");
        grid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int blanks = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            if (i < blanks) {
                row.addView(cell("", null));
                continue;
            }
            final Calendar day = new Calendar(shownYear, shownMonth, i - blanks + 1);
            TextView cell = cell(String.valueOf(day.getDay()), v -> onDayClick(day));
            int value = day.toInt();
            if (value < min || value > max) {
                cell.setTextColor(OUT_OF_RANGE);
            } else if ((start != null && value == start.toInt()) || (end != null && value == end.toInt())) {
                cell.setBackgroundColor(SELECTED);
                cell.setTextColor(Color.WHITE);
            } else if (start != null && end != null && value > start.toInt() && value < end.toInt()) {
                cell.setBackgroundColor(IN_RANGE);
            }
            row.addView(cell);
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(cell("", null));
        }
    }

    private TextView cell(String text, View.OnClickListener onClick) {
        TextView cell = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        cell.setText(text);
        if (onClick != null) {
            cell.setOnClickListener(onClick);
        }
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls onSelectOutOfRange. The library calls it when a chosen range is
         * shorter or longer than the lengths its range-selection setting allows, and the stub has
         * no such setting.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
