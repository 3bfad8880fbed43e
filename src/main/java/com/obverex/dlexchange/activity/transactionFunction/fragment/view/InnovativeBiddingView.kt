/*
 * Declares the callbacks a bidding screen receives on top of BaseView. Four operations each report
 * either a success method carrying its result or a fail method carrying an error string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean

interface InnovativeBiddingView : BaseView
{
    // Carries no data, so the implementer learns only that the bid went through.
    fun auctionInnovateCompeteSuccess()

    fun auctionInnovateCompeteFail(error : String)

    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)

    fun getCountdownTimeFail(error: String)
    // The charge arrives as a String rather than a number, so any arithmetic on it needs parsing
    // first.
    fun getServiceChargerSuccess(serviceCharger: String)

    fun getServiceChargerFail(error: String)

    fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean)
    fun getCompeteRealtimeFail(error: String)
}
