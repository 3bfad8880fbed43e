/*
 * Declares paired callbacks for three requests: getConfigTypeMap returns GoodsCateGoryBean items,
 * getPaymentList returns PaymentBean items, and buyerPayment returns only success; each failure
 * callback carries a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.PaymentBean

interface TransactionManagementView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(string: String)
    fun getPaymentListSuccess(list: List<PaymentBean>)
    fun getPaymentListFail(string: String)
    fun buyerPaymentSuccess()
    fun buyerPaymentFail(string: String)
}
