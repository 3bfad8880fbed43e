package com.haibin.calendarview;

/**
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, not served by the registry): one
 * day of the calendar.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final int week;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** 1..12 */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 0 = Sunday .. 6 = Saturday */
    public int getWeek() {
        return week;
    }

    int toInt() {
        return year * 10000 + month * 100 + day;
    }
}
