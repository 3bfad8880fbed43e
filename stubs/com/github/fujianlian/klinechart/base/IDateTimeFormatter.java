package com.github.fujianlian.klinechart.base;

import java.util.Date;

/**
 * Stand-in for the KChartView fork's date formatter interface (not served by the registry): the
 * text of a date on the chart's time axis.
 */
public interface IDateTimeFormatter {
    String format(Date date);
}
