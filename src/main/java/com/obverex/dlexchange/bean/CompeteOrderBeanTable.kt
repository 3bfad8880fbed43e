/*
 * Mutable data holder for one table row; the order can be null.
 */
package com.obverex.dlexchange.bean

data class CompeteOrderBeanTable(
        var firstColumn: String = "",//第一列字段
        var competeOrderBean: CompeteOrderBean? = null//其他列字段
)
