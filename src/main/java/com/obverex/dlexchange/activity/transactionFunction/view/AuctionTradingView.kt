/*
 * Declares callbacks that return either CompeteOrderBean items or a failure message, and either
 * the GoodsCateGoryBean list from getConfigTypeMap or that request's failure message.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface AuctionTradingView:BaseView {
    fun getCompeteListSuccess(list: List<CompeteOrderBean>)
    fun getCompeteListFail(string: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(string: String)
}
