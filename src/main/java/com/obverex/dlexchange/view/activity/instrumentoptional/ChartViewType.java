/*
 * Holds string keys naming each chart view, from the time line through minute, hour, day, week and
 * month K views, so callers can pass a chart type as a String.
 */
package com.obverex.dlexchange.view.activity.instrumentoptional;

public class ChartViewType {
    public static final String TIME_LINE = "timeLine";
    public static final String ONE_MIN_K = "oneMinK";
    public static final String FIVE_DAYS_K = "fiveDaysK";
    public static final String FIFTEEN_MIN_K = "fifteenMinK";
    public static final String THIRTY_MIN_K = "thirtyMinK";
    public static final String ONE_HOUR_K = "oneHourK";
    public static final String FOUR_HOURS_K = "fourHoursK";
    public static final String ONE_DAY_K = "oneDayK";
    public static final String ONE_WEEK_K = "oneWee";
    public static final String ONE_MONTH_K = "oneMonthK";
}
