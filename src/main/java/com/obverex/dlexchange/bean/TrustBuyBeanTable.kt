package com.obverex.dlexchange.bean

/**
 * 采购信托
 */
data class TrustBuyBeanTable(
    var firstColumn: String = ""
    , var trustBuyBean: TrustBuyBean? = null
)
