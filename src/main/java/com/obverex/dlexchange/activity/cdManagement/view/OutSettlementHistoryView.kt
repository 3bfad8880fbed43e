/*
 * Has the same callback shape as InTransactionHistoryView, delivering the goods-type config map
 * and mutable history records, each with a Fail callback that takes a message.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsTypeBean

interface OutSettlementHistoryView : BaseView {
    fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean)
    fun getConfigTypeMapFail(message: String)
    fun getMyMessionHistoryListSuccess(beans: MutableList<AgentCDManagementBean>)
    fun getMyMessionHistoryListFail(message: String)
}
