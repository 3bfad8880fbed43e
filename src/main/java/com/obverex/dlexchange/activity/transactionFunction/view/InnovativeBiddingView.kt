/*
 * Declares callbacks that return either InnovateCompeteOrderData items or a failure message, and
 * either the GoodsCateGoryBean list from getConfigTypeMap or a separate failure message for that
 * request.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData

interface InnovativeBiddingView:BaseView {
    fun getListInnovateCompeteOrderSuccess(list: List<InnovateCompeteOrderData>)
    fun getListInnovateCompeteOrderFail(string: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(string: String)
}
