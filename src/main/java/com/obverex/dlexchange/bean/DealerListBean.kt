/*
 * Holds one page of DealerBean2 records with its paging counters.
 */
package com.obverex.dlexchange.bean

data class DealerListBean(
    var records: List<DealerBean2> = arrayListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords: Int = 0,
)
