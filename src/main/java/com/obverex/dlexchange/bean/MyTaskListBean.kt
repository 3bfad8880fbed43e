/*
 * Holds one page of task records with its page size, page number and total count.
 */
package com.obverex.dlexchange.bean

data class MyTaskListBean(
    var records: MutableList<MyTaskBean> = mutableListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords : Int = 0
)
