/*
 * Holds one page of SellDirectionalBean records with page size, page number and total record
 * count.
 */
package com.obverex.dlexchange.bean

data class SellDirectionalListBean(var records: MutableList<SellDirectionalBean> = mutableListOf(),
                                   var pageSize: Int = 0,
                                   var pageNo: Int = 0,
                                   var totalRecords: Int = 0)
