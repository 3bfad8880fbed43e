/*
 * Reports an AgentCDDetail for a depot order, or a failure message; same signatures as
 * OutSettlement2Detail2View.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDDetail

interface OutSettlementDetail2View : BaseView {
    fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail)

    fun getDepotOrderDetailFail(message: String)
}
