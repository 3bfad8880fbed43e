/*
 * Receives the result of getOrderApartsByID: a BuyerEnquiryBean on success or a message text on
 * failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean

interface AgreementTransaction3View : BaseView{
    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)

    fun getOrderApartsByIDFail(message: String)
}
