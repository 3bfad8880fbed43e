/*
 * Callback contract for two loads, goods categories and the buy-side special order list. Each load
 * reports a list of beans on success or an error string on failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MySpecialField2View : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getBuySpecialOrderListSuccess(agentCDDetailList: List<AgentDepotOrder>)
    fun getBuySpecialOrderListFail(error: String)
}
