package com.obverex.dlexchange.bean

/**
 * @Description             合同订单条目
 */

data class BuyerEnquiryBean(
    var dealedNumber: String = "", //已成交
    var confirmedNumber: String = "", //已确认
    var restNumber: String = "", //剩余订单吨数
    var orderNumber: String = "", //订单号
    var orderApartList: MutableList<BuyerEnquiryListItemBean> = mutableListOf()
)
