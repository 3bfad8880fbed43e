/*
 * Callbacks for an offer-confirmation screen: the order-out detail as a ConfirmOfferBean, and the
 * outcomes of the buyer's cost review and cancel actions.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.ConfirmOfferBean

interface ConfirmOfferActView : BaseView {
    fun getOrderOutDetailSuccess(data: ConfirmOfferBean)
    fun getOrderOutDetailFail(message: String)
    fun buyerExamineCostSuccess()//审核费用成功
    fun buyerExamineCostFail(message: String)
    fun buyerCancelSuccess()//取消成功
    fun buyerCancelFail(message: String)
}
