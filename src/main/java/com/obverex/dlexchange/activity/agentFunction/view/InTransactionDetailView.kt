/*
 * Callbacks that deliver one depot order's AgentCDDetail to the in-transaction detail screen, or a
 * failure message.
 */
package com.obverex.dlexchange.activity.agentFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDDetail

interface InTransactionDetailView : BaseView {
    fun getDepotOrderDetailSuccess(detail: AgentCDDetail)
    fun getDepotOrderDetailFail(msg: String)
}
