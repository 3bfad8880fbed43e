/*
 * Success reports a type string together with an Int position; failure reports a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface BuyerEnquiryDetail2View : BaseView{

    fun verifyBuyInquirySuccess(type: String, position: Int)

    fun verifyBuyInquiryFail(message: String)
}
