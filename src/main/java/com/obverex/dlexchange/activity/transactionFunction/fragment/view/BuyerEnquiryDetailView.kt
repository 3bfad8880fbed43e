/*
 * Callbacks for verifying a buy inquiry, whose success gives only a type string, and for
 * getOrderApartsByID, whose success gives a BuyerEnquiryBean.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean

interface BuyerEnquiryDetailView : BaseView{
    fun verifyBuyInquirySuccess(type: String)

    fun verifyBuyInquiryFail(message: String)

    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)

    fun getOrderApartsByIDFail(message: String)
}
