/*
 * Callback contract for a special-order screen covering five operations: updating a user, listing
 * users, ranking, countdown time, and fetching an order by ID. Each operation has a success method
 * with its result and a fail method with an error string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.SpecialDealerBean
import com.obverex.dlexchange.bean.TransactionRankBean

interface SpecialField2View : BaseView
{
    // Success hands back only an Int position, not the updated user, so the implementer must
    // relate it to its own list.
    fun updateSpecialOrderUserSuccess(position: Int)
    fun updateSpecialOrderUserFail(error: String)
    // Users arrive as a MutableList here, whereas SpecialFieldView receives a read-only List.
    fun getSpecialOrderUsersSuccess(users: MutableList<SpecialDealerBean>)
    fun getSpecialOrderUsersFail(error: String)
    // Ranking results also arrive as a MutableList of TransactionRankBean.
    fun getCompeteRankingSuccess(rankList: MutableList<TransactionRankBean>)
    fun getCompeteRankingFail(error: String)
    fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean)
    fun getCountdownTimeFail(error: String)
    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)
    fun getOrderApartsByIDFail(error: String)

}
