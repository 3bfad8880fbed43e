/*
 * Declares the two outcomes of the depot order detail request: success passes an AgentCDDetail,
 * and failure passes only a message.
 */
package com.obverex.dlexchange.activity.depotFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDDetail

interface TaskOrderDetailView : BaseView {
    fun getDepotOrderOutDetailSuccess(agentCDDetail: AgentCDDetail)
    fun getDepotOrderOutDetailFail(string : String)
}
