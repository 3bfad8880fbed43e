/*
 * Holds a page number, page size and that page's money records.
 */
package com.obverex.dlexchange.activity.fundManagement.bean

data class PageBean(var pageNo: Int,
                    var pageSize: Int,
                    var records: MutableList<MoneyRecord> = ArrayList()
)
