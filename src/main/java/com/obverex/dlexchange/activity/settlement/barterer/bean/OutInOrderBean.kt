package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * 出入库单信息bean
 */
data class OutInOrderBean(
    var pageNo:Int?=0,
    var pageSize:Int?=0,
    var records: MutableList<OutInOrderRecord> = mutableListOf(),
    var totalRecords:Int?=0
)
