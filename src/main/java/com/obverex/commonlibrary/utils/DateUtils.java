/*
 * Formats, parses and compares date and time strings: countdown text, gaps between clock times,
 * whether a time falls within a range, the weekday for a weekend date, and end times a given span
 * later. Each method builds its own SimpleDateFormat with Locale.CHINA, so no format object is
 * shared between threads. Times without a date parse onto the same base day, which is why an end
 * earlier than its start is read as crossing midnight by adding 24 hours.
 */
package com.obverex.commonlibrary.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类。
 * K-line times are "yyyy/MM/dd HH:mm:ss" (the form Date(String) reads), session times "HH:mm:ss".
 */
@SuppressWarnings(value = {"unused"})
public class DateUtils {
    private static final String K_LINE_PATTERN = "yyyy/MM/dd HH:mm:ss";
    private static final String TIME_PATTERN = "HH:mm:ss";

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getNowDateFormat(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(long timeMillis, String pattern) {
        // A new SimpleDateFormat per call, since that class is not thread-safe; the device's
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 按 pattern 解析日期字符串得到毫秒数，解析失败返回0
     */
    public static long getTimeMillis(String pattern, String date) {
        try {
            // A null pattern or date raises NullPointerException, caught together with
            // ParseException, so either gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 倒计时文字：剩余毫秒数转为 "HH:mm:ss"，超过一天时前面加 "X天"
     */
    public static String getTimeDifference(long timeMillis) {
        // Example: 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second, giving
        // "1天01:01:01"; under one day only "HH:mm:ss" is shown, and leftover milliseconds are
        // dropped.
        long seconds = timeMillis / 1000;
        long days = seconds / (24 * 3600);
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, second);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * 两个 "HH:mm:ss" 时间相差的秒数；结束早于开始时视为跨过零点
     */
    public static long getTimeDifference(String startTime, String endTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
        // Example: start "23:00:00" and end "01:00:00" differ by -22 hours, plus 24 hours is 2
        // hours, returned as 7200. Unlike the other helpers, a parse error is thrown to the
        // caller.
        long difference = format.parse(endTime).getTime() - format.parse(startTime).getTime();
        if (difference < 0) {
            difference += 24 * 3600 * 1000L;
        }
        return difference / 1000;
    }

    /**
     * 两个时间相差的小时数（可带小数，如 "1.5"），结束早于开始时视为跨过零点；解析失败返回 "0"
     */
    public static String getTimeDifferenceHours(String startTime, String endTime, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            long difference = format.parse(endTime).getTime() - format.parse(startTime).getTime();
            if (difference < 0) {
                difference += 24 * 3600 * 1000L;
            }
            // Divides to two decimals, rounding half up, then drops trailing zeros: 5400000 ms
            // gives "1.5", 7200000 ms gives "2", 20 minutes gives "0.33".
            return BigDecimal.valueOf(difference)
                    .divide(BigDecimal.valueOf(3600 * 1000L), 2, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * "HH:mm:ss" 时间是否在 [startTime, endTime] 内；结束早于开始时（夜盘）跨过零点
     */
    public static boolean isEffectiveDate2(String time, String startTime, String endTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
            long now = format.parse(time).getTime();
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            // Both ends are inclusive. Example: start "21:00:00" and end "02:30:00" wrap around
            // midnight, so "01:00:00" is inside (not after the end) and "15:00:00" is outside.
            if (start <= end) {
                return now >= start && now <= end;
            }
            return now >= start || now <= end;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 交易日：给定日期，遇周六、周日退到之前的周五
     */
    public static String getStartDay(String day, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            // Saturday steps back one day and Sunday two, both landing on the Friday before; other
            // days come back reformatted with the same pattern, and an unparsable day comes back
            // unchanged.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SATURDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            } else if (dayOfWeek == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -2);
            }
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return day;
        }
    }

    /**
     * K线结束时间：开始时间后一分钟
     */
    public static String getEndTime(String time) {
        return getEndTime(time, 60 * 1000);
    }

    /**
     * K线时间加上 timeMillis 毫秒，结果为 "yyyy/MM/dd HH:mm:ss"；不带秒的时间按整分读
     */
    public static String getEndTime(String time, long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat(K_LINE_PATTERN, Locale.CHINA);
        Date date;
        try {
            // The full pattern is tried first; a value with only hours and minutes fails it and is
            // read by the shorter pattern with seconds 0. If both fail, the input is returned as
            // is; any parsed value comes back with seconds.
            date = format.parse(time);
        } catch (ParseException e) {
            try {
                date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                return time;
            }
        }
        return format.format(new Date(date.getTime() + timeMillis));
    }

    /**
     * 交易日 "yyyyMMdd" 与时间 "HH:mm:ss" 拼成 "yyyy/MM/dd HH:mm:ss"
     */
    public static String joinDateAndTime(String tradingDay, String time) {
        StringBuilder sb = new StringBuilder(tradingDay);
        // The second insert is at index 7 because the first slash already moved the month one
        // place right: "yyyyMMdd" becomes "yyyy/MMdd", then "yyyy/MM/dd". tradingDay needs at
        // least 7 characters or insert throws.
        sb.insert(4, "/");
        sb.insert(7, "/");
        return sb.append(" ").append(time).toString();
    }

    /**
     * joinDateAndTime 的逆过程："yyyy/MM/dd HH:mm:ss" 拆成 {"yyyyMMdd", "HH:mm:ss"}
     */
    public static String[] reconvertTimeString(String time) {
        String[] parts = time.split(" ");
        // With no space, the time part is "", and every slash is removed from the date part.
        return new String[]{parts[0].replace("/", ""), parts.length > 1 ? parts[1] : ""};
    }
}
