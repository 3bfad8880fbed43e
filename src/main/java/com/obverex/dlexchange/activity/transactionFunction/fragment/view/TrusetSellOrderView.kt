/*
 * Callback contract with the same shape as MySellOrderView: a category load and an in-process
 * order load. Each load reports a list on success or an error string on failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface TrusetSellOrderView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getMyProcessOrderSuccess(list: List<AgentDepotOrder>)
    fun getMyProcessOrderFail(error: String)
}
