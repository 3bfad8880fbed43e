/*
 * Callback contract pairing a category load with a sell-order history load. The history here
 * arrives as AgentDepotOrder items, unlike MySpecialFieldHistory2View, which uses
 * BuyOrderHistoryBean.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MySpecialFieldHistoryView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getSellOrderHistorySuccess(list: List<AgentDepotOrder>)
    fun getSellOrderHistoryFail(error: String)
}
