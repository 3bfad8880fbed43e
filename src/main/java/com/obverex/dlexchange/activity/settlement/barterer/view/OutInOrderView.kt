/*
 * Callback contract for an MVP view that receives a list of OutInOrderRecord items and reports the
 * outcome of three actions: reapplying, changing the outbound password and buyer order
 * cancellation. Only the list success carries data. The action successes are bare signals, and
 * every failure passes an error string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord

interface OutInOrderView : BaseView {
    /**
     *获取出入库单成功
     */
    fun getSettlementListSuccess(data: List<OutInOrderRecord>)

    /**
     *获取出入库单失败
     */
    fun getSettlementListFail(error: String)
    /**
     * 重新下单成功
     */
    fun reapplySettlementSuccess()

    /**
     * 重新下单失败
     */
    fun reapplySettlementFail(error: String)
    /**
     * 修改交割出库密码成功
     */
    fun revisePwSuccess()

    /**
     * 修改交割出库密码失败
     */
    fun revisePwFail(error: String)
    /**
     * buyer kill order, success
     * */
    fun buyerKillOrderSuccess()

    /**
     * buyer kill order, fail
     * */
    fun buyerKillOrderFail(error: String)
}
