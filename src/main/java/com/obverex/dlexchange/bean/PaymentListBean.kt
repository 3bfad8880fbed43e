/*
 * Holds one page of PaymentBean records with its page size, page number and total count,
 * defaulting to empty or zero.
 */
package com.obverex.dlexchange.bean

data class PaymentListBean(
    var records: MutableList<PaymentBean> = mutableListOf(),
    var pageSize: Int = 0,
    var pageNo: Int = 0,
    var totalRecords: Int = 0
)
