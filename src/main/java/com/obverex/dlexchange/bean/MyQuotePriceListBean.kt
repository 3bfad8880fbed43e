/*
 * Holds one page of MyQuotePriceBean records with paging counters, defaulting to empty and zero.
 */
package com.obverex.dlexchange.bean

data class MyQuotePriceListBean(
        var records: MutableList<MyQuotePriceBean> = ArrayList(),
        var pageSize: Int = 0,
        var pageNo: Int = 0, var totalRecords: Int = 0)
