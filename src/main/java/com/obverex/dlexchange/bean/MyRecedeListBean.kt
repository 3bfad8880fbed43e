/*
 * Holds one page of MyRecedeBean records with paging counts, all defaulting to empty or zero.
 */
package com.obverex.dlexchange.bean

data class MyRecedeListBean(
    var records: MutableList<MyRecedeBean> = mutableListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords: Int = 0
)
