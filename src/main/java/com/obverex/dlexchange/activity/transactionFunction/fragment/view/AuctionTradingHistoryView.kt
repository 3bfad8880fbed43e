/*
 * Two success and fail pairs: getOrderHistoryMore delivers a list of OrderHistoryMoreBean, and
 * getOrderApartsByID delivers a single BuyerEnquiryBean; failures pass only a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

interface AuctionTradingHistoryView : BaseView{
    fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>)

    fun getOrderHistoryMoreFail(message: String)

    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)

    fun getOrderApartsByIDFail(message: String)
}
