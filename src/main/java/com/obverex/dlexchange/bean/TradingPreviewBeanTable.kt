/*
 * Pairs a leading text column with an optional trading row, which defaults to null.
 */
package com.obverex.dlexchange.bean

data class TradingPreviewBeanTable(
        var firstColumn :String = "",
        var tradingPreviewBean:TradingPreviewBean? = null
)
