/*
 * Pairs a first-column string with an optional MyQuotePriceBean, which defaults to null.
 */
package com.obverex.dlexchange.bean

data class MyQuotePriceBeanTable(
        var firstColumn: String="",
        var myQuotePriceBean: MyQuotePriceBean?=null
)
