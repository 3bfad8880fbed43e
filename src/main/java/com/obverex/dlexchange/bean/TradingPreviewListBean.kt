/*
 * Holds one page of trading preview records with its page size, number and total count.
 */
package com.obverex.dlexchange.bean

data class TradingPreviewListBean(var records: List<TradingPreviewBean> = arrayListOf(),
                                  var pageSize: Int = 0,
                                  var pageNo: Int = 0,
                                  var totalRecords: Int = 0) {
}
