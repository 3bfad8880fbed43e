/*
 * Pairs a first-column string with an optional order data entry, null by default.
 */
package com.obverex.dlexchange.bean

data class InnovateCompeteOrderDataTable(
    var firstColumn : String = "",
    var innovateCompeteOrderData : InnovateCompeteOrderData? = null
)
