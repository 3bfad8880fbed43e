/*
 * Receives getDepotOrderDetail as one AgentCDDetail object on success, or only a message string on
 * failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDDetail

interface InTransactionDetailView : BaseView{
    fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail)

    fun getDepotOrderDetailFail(message: String)
}
