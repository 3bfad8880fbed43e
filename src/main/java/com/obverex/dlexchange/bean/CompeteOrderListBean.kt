/*
 * Holds one page of order records, with paging counters that default to zero.
 */
package com.obverex.dlexchange.bean

data class CompeteOrderListBean (
        var records: MutableList<com.obverex.dlexchange.bean.CompeteOrderBean> = ArrayList(),
        var pageSize: Int = 0,
        var pageNo: Int = 0,
        var totalRecords: Int = 0
)
