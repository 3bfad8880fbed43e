/*
 * Callback contract for two separate loads, a goods category map and a seller's directional order
 * list. Each load ends in either a success list or a fail error string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MyOrientationView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun sellerDirectionalListSuccess(agentCDDetailList: List<AgentDepotOrder>)
    fun sellerDirectionalListFail(error: String)
}
