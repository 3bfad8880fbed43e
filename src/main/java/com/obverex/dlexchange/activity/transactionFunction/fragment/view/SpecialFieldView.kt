/*
 * Callback contract for a special-order screen with five success/fail pairs: updating a user,
 * listing users, realtime competition data, countdown time, and fetching an order by ID. It
 * mirrors SpecialField2View but swaps the ranking callbacks for realtime ones.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderRecordsData
import com.obverex.dlexchange.bean.SpecialDealerBean

interface SpecialFieldView : BaseView
{
    // As in SpecialField2View, success reports only the affected position as an Int.
    fun updateSpecialOrderUserSuccess(position: Int)
    fun updateSpecialOrderUserFail(error: String)

    fun getSpecialOrderUsersSuccess(users: List<SpecialDealerBean>)
    fun getSpecialOrderUsersFail(error: String)
    // Realtime data comes as InnovateCompeteOrderRecordsData, while InnovativeBiddingView receives
    // an InnovativeBiddingBean from a same-named callback.
    fun getCompeteRealtimeSuccess(data: InnovateCompeteOrderRecordsData)
    fun getCompeteRealtimeFail(error: String)
    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)
    fun getCountdownTimeFail(error: String)
    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)
    fun getOrderApartsByIDFail(error: String)
}
