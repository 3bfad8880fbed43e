/*
 * Callback contract for an MVP view that loads a list of Record items and reports whether
 * terminating a delivery order succeeded, with termination success carrying no data.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record

interface SettlementApplyView : BaseView {
    /**
     * 获取列表数据成功
     */
    fun getSeAppListSuccess(data: List<Record>)

    /**
     * 获取列表数据失败
     */
    fun getSeAppListFail(error: String)

    /**
     * 交割单终止成功
     */
    fun endOrderContractSuccess()

    /**
     * 交割单终止失败
     */
    fun endOrderContractFail(error: String)
}
