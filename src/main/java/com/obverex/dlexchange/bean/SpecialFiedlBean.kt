/*
 * Holds a page of AgentDepotOrder records with pageSize, pageNo and totalRecords, all starting
 * empty or zero.
 */
package com.obverex.dlexchange.bean

data class SpecialFiedlBean(var records: MutableList<AgentDepotOrder> = mutableListOf(),
                            var pageSize: Int = 0,
                            var pageNo: Int = 0,
                            var totalRecords: Int = 0)
