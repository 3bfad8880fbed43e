/*
 * Callback contract for an MVP view that receives an order detail as a ConfirmQuotationBean and
 * then learns the outcome of two buyer actions, cost confirmation and cancellation. Success for
 * either action carries no payload, and only the failures pass an error string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean

interface ConfirmQuotationActView : BaseView {
    /**
     * 获取详情成功
     */
    fun getOrderOutDetailSuccess(data: ConfirmQuotationBean)

    /**
     * 获取详情失败
     */
    fun getOrderOutDetailFail(error: String)

    /**
     * 买方确认费用后进行操作
     */
    fun buyerExamineCostSuccess()

    /**
     * 买方确认费用失败
     */
    fun buyerExamineCostFail(error: String)

    /**
     * 买方撤单成功
     */
    fun buyerCancelSuccess()

    /**
     * 买方撤单失败
     */
    fun buyerCancelFail(error: String)
}
