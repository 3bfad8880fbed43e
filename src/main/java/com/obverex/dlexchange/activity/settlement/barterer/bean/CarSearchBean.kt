/*
 * Holds one page of CarSearchRecord results; nullable paging fields default to 0.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class CarSearchBean(
        var pageNo: Int? = 0,
        var pageSize: Int? = 0,
        var records: MutableList<CarSearchRecord> = ArrayList(),
        var totalRecords: Int? = 0
)
