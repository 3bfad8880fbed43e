/*
 * Callback contract for an MVP view that loads WarehousingConfirm data and carry-forward order
 * info as an OrderTransformBean. It also reports three actions: buyer storage, lossInterestStorage
 * and carry-forward. The last two return a ServerDetail on success, and every action has an
 * error-string failure callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.OrderTransformBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.ServerDetail
import com.obverex.dlexchange.activity.settlement.barterer.bean.WarehousingConfirm

interface WarehousingConfirmActView : BaseView {

    fun getWarehousingConfirmSuccess(data: WarehousingConfirm)

    fun getWarehousingConfirmFail(error: String)

    /**
     * 买手入库成功
     */
    fun buyerStorageSuccess(type: Int)

    /**
     * 买手入库失败
     */
    fun buyerStorageFail(error: String)

    /**
     * 挂失入库成功
     */
    fun lossInterestStorageSuccess(data: ServerDetail)

    /**
     * 挂失入库失败
     */
    fun lossInterestStorageFail(error: String)

    /**
     * 结转订单成功
     */
    fun carryForwardOrderSuccess(serverDetail: ServerDetail)

    /**
     * 结转订单失败
     */
    fun carryForwardOrderFail(error: String)


    /**
     * 获取结转订单详情信息成功
     */
    fun getCarryforwardOrderInfoSuccess(list: OrderTransformBean)

    /**
     * 获取结转订单详情信息失败
     */
    fun getCarryforwardOrderInfoFail(error: String)

}
