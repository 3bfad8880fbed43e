package com.github.fujianlian.klinechart.draw;

/**
 * Stand-in for the KChartView fork's Status (not served by the registry): what the main chart
 * draws over the prices: the moving averages, or nothing.
 */
public enum Status {
    MA,
    NONE
}
