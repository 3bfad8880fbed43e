/*
 * Holds a mutable list of order records plus page size, page number and total-record counts, all
 * defaulting to zero.
 */
package com.obverex.dlexchange.bean

data class InnovateCompeteOrderListData(
    var records : MutableList<InnovateCompeteOrderData> = mutableListOf(),
    var pageSize : Int = 0,
    var pageNo : Int = 0,
    var totalRecords : Int = 0,
)
