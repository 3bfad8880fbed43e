/*
 * Declares the callbacks a presenter uses to return AgentDepotOrder items, or a failure message,
 * and to return a GoodsCateGoryBean list from getConfigTypeMap, or its own failure message.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface AgreementTransactionView:BaseView {
    fun getListAgreementOrderSuccess(list: List<AgentDepotOrder>)
    fun getListAgreementOrderFail(string: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(string: String)
}
