/*
 * Callback contract for two loads, goods categories and the sell-side special order list. Each
 * load reports an AgentDepotOrder or category list on success, or an error string on failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MySpecialFieldView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getSellSpecialOrderListSuccess(specialFiedlList: List<AgentDepotOrder>)
    fun getSellSpecialOrderListFail(error: String)
}
