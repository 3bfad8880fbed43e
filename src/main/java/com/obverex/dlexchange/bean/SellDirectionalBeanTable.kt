/*
 * Pairs a first-column string, empty by default, with an optional SellDirectionalBean.
 */
package com.obverex.dlexchange.bean

data class SellDirectionalBeanTable(
    var firstColumn: String = "",
    var sellDirectionalBean: SellDirectionalBean? = null
)
