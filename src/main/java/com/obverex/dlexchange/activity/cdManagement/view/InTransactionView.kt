/*
 * Callbacks for listing depot orders, loading the goods-type map, requesting a verification code
 * and updating an order, each success paired with a Fail callback that takes a message.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsTypeBean

interface InTransactionView : BaseView {
    fun getListDepotOrderSuccess(beans: List<AgentCDManagementBean>)
    fun getListDepotOrderFail(message: String)
    fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean)
    fun getConfigTypeMapFail(message: String)
    fun getVerCodeSuccess()
    fun getVerCodeFail(message: String)
    /**
     * Receives the resulting state, unlike the version in OutSettlementView, which takes no
     * argument.
     */
    fun updateAvailableDepotOrderSuccess(state: String)
    fun updateAvailableDepotOrderFail(message: String)
}
