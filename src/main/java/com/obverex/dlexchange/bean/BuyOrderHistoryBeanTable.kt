/*
 * Pairs a firstColumn string with an optional BuyOrderHistoryBean, empty and null by default.
 */
package com.obverex.dlexchange.bean

data class BuyOrderHistoryBeanTable(var firstColumn: String = "", var buyOrderHistoryBean: BuyOrderHistoryBean? = null)
