/*
 * Delivers the detail of one depot order to a view, or an error message if loading fails.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDDetail

interface OutSettlement2DetailView : BaseView {
    fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail)
    fun getDepotOrderDetailFail(message: String)
}
