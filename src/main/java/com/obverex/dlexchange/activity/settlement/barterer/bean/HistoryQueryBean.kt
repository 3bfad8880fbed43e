/*
 * Holds one page of HistoryQueryRecord results, exposed as a read-only List.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class HistoryQueryBean(
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var records: List<HistoryQueryRecord> = ArrayList(),
    var totalRecords: Int? = 0
)
