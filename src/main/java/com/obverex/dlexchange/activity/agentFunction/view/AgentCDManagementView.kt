/*
 * Callbacks that report goods category config and the depot order list to the agent CD management
 * screen, each as a success method or as a failure method with a message.
 */
package com.obverex.dlexchange.activity.agentFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface AgentCDManagementView : BaseView {

    fun getConfigTypeMapSuccess(catagoryList: List<GoodsCateGoryBean>)

    fun getConfigTypeMapFail(msg: String)

    fun getDepotOrederListSuccess(list: List<AgentCDManagementBean>)

    fun getDepotOrederListFail(msg: String)

}
