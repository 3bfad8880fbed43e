/*
 * Reports the result of loading the agent management list: either the AgentDetailListBean items or
 * a failure message.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDetailListBean

interface AgentManagementView : BaseView {
    fun getAgentManagementListSuccess(agentDetailList: List<AgentDetailListBean>)
    fun getAgentManagementListFail(message: String)
}
