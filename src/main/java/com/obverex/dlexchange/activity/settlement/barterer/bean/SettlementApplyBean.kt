/*
 * Holds one page of Record entries with paging counts; the nullable counts default to 0, not null.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class SettlementApplyBean(var pageNo: Int? =0,
                               var pageSize: Int? =0,
                               var records: MutableList<Record> = ArrayList(),
                               var totalRecords: Int? =0
)
