/*
 * Holds one page of records with paging counters that default to zero.
 */
package com.obverex.dlexchange.bean

data class AgentCDManagementListBean (
    var records: MutableList<AgentCDManagementBean> = mutableListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords: Int = 0
)
