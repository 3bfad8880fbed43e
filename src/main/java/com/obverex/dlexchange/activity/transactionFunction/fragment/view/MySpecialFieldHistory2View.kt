/*
 * Callback contract pairing a category load with a history load, each with a success and a fail
 * method. Unlike MySpecialFieldHistoryView, the history arrives as BuyOrderHistoryBean items.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface MySpecialFieldHistory2View : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getSellOrderHistorySuccess(list: List<BuyOrderHistoryBean>)
    fun getSellOrderHistoryFail(error: String)
}
