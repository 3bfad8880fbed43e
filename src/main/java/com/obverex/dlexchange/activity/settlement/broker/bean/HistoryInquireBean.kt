package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * 查询入库记录信息
 */
data class HistoryInquireBean(
    /**
     * 当前页
     */
    var pageNo: Int = 0,

    /**
     * 每页数量
     */
    var pageSize: Int = 0,

    /**
     * 返回对应消息集合
     */
    var records: MutableList<HistoryInquireRecord> = mutableListOf(),

    /**
     * 记录总数
     */
    var totalRecords: Int = 0
)
