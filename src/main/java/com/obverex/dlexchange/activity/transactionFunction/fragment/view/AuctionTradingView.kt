/*
 * Callbacks for five requests, each with a success and a fail method: countdown time, compete
 * ranking, in ranking, service charge and adding a compete order apart. Both rankings share the
 * TransactionRankBean list type, and failures pass only a message string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.TransactionRankBean

interface AuctionTradingView : BaseView{

    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)

    fun getCountdownTimeFail(message: String)

    fun getCompeteRankingSuccess(rankList: List<TransactionRankBean>)

    fun getCompeteRankingFail(message: String)

    fun getInRankingSuccess(rankList: List<TransactionRankBean>)

    fun getInRankingFail(message: String)

    fun getServiceChargerSuccess(serviceCharger : String)

    fun getServiceChargerFail(message: String)

    fun addCompeteOrderApartSuccess()

    fun addCompeteOrderApartFail(message: String)
}
