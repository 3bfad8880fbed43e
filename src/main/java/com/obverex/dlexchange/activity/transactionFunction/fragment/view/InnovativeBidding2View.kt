/*
 * Callbacks for three requests: realtime compete data as an InnovativeBiddingBean, countdown time
 * as a CountDownTimeBean, and auctionInnovateCompete, whose success carries no data. Every success
 * has a fail counterpart taking a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean

interface InnovativeBidding2View : BaseView{
    fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean)

    fun getCompeteRealtimeFail(message: String)

    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)

    fun getCountdownTimeFail(message: String)

    fun auctionInnovateCompeteSuccess()

    fun auctionInnovateCompeteFail(message: String)
}
