/*
 * Callback contract for two independent loads, goods categories and in-process orders. Each load
 * reports either a list on success or an error message on failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MySellOrderView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getMyProcessOrderSuccess(list: List<AgentDepotOrder>)
    fun getMyProcessOrderFail(error: String)
}
