/*
 * Receives the category configuration as GoodsCateGoryBean items and the getMyQuotePriceList
 * result as MyQuotePriceBean items; each has a fail method taking a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyQuotePriceBean

interface BuyQuotesView: BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(message: String)
    fun getMyQuotePriceListSuccess(list: List<MyQuotePriceBean>)
    fun getMyQuotePriceListFail(message: String)
}
