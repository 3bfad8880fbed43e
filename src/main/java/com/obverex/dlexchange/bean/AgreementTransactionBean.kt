/*
 * One page of AgentDepotOrder records plus paging counters, defaulting to zero and empty.
 */
package com.obverex.dlexchange.bean

data class AgreementTransactionBean(
    var records: MutableList<AgentDepotOrder> = mutableListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords: Int = 0
)
