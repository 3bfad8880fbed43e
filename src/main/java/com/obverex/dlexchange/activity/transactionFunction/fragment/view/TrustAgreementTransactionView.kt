/*
 * Callback contract for fetching a service charge as a String and submitting a buyer inquiry. Each
 * operation has a success method and a fail method with an error string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface TrustAgreementTransactionView : BaseView {
    fun getServiceChargerSuccess(serviceCharger: String)
    fun getServiceChargerFail(error: String)
    fun buyerInquirySuccess()
    fun buyerInquiryFail(error: String)
}
