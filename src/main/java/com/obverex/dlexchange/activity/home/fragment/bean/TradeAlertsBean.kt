/*
 * Groups a list of article values under one time string; both default to empty.
 */
package com.obverex.dlexchange.activity.home.fragment.bean

data class TradeAlertsBean(
    val time: String = "",
    val value: List<Value> = ArrayList()
)
