/*
 * Holds one page of MyOrderOptionalBean records with paging counters, defaulting to empty and
 * zero.
 */
package com.obverex.dlexchange.bean

data class MyOrderOptionalListBean(
        var records: MutableList<MyOrderOptionalBean> = ArrayList(),
        var pageSize: Int = 0,
        var pageNo: Int = 0, var totalRecords: Int = 0)
