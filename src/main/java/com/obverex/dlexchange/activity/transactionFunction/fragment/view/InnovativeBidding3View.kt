/*
 * Has the same realtime, countdown and auctionInnovateCompete callbacks as InnovativeBidding2View,
 * plus a getServiceCharger pair whose success delivers the charge as a String. Each of the four
 * success methods is paired with a fail method taking a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean

interface InnovativeBidding3View : BaseView{
    fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean)

    fun getCompeteRealtimeFail(message: String)

    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)

    fun getCountdownTimeFail(message: String)

    fun getServiceChargerSuccess(serviceCharger: String)

    fun getServiceChargerFail(message: String)

    fun auctionInnovateCompeteSuccess()

    fun auctionInnovateCompeteFail(message: String)
}
