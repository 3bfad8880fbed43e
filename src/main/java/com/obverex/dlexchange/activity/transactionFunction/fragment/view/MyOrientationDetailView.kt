/*
 * Callback contract for loading one order by ID: success delivers a BuyerEnquiryBean, and failure
 * delivers an error string instead.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyerEnquiryBean

interface MyOrientationDetailView : BaseView {
    fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean)

    fun getOrderApartsByIDFail(error: String)
}
