/*
 * Callbacks for six requests, each a success and fail pair: countdown time, compete ranking,
 * service charge, adding a compete order apart, order aparts by ID and more order history. Lists
 * arrive already typed as TransactionRankBean or OrderHistoryMoreBean. The service charge comes as
 * a plain String, and addCompeteOrderApartSuccess carries no data.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.bean.TransactionRankBean

interface AuctionTrading2View : BaseView{
    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)

    fun getCountdownTimeFail(message: String)

    fun getCompeteRankingSuccess(rankList: List<TransactionRankBean>)

    fun getCompeteRankingFail(message: String)

    fun getServiceChargerSuccess(serviceCharger: String)

    fun getServiceChargerFail(message: String)

    fun addCompeteOrderApartSuccess()

    fun addCompeteOrderApartFail(message: String)

    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)

    fun getOrderApartsByIDFail(message: String)

    fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>)

    fun getOrderHistoryMoreFail(message: String)
}
