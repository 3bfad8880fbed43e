package com.github.fujianlian.klinechart.formatter;

import com.github.fujianlian.klinechart.base.IDateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the KChartView fork's DateFormatter (not served by the registry): a day, as
 * year/month/day.
 */
public class DateFormatter implements IDateTimeFormatter {
    @Override
    public String format(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }
}
