package com.obverex.dlexchange.activity.k_line.bean

/**
 * One K-line bar: its date, open, high, low and close prices and volume; lastDate becomes the
 * chart entry's refresh date.
 */
data class Klist(
    val date: String = "",
    val lastDate: String = "",
    val open: Double = 0.0,
    val high: Double = 0.0,
    val low: Double = 0.0,
    val close: Double = 0.0,
    val volume: Double = 0.0
)
