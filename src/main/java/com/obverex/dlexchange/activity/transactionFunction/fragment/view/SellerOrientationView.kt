/*
 * Callback contract for a category load and a directional sell list load. getListSellDirectional
 * acts as the success callback, paired with getListSellDirectionalFail.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.SellDirectionalBean

interface SellerOrientationView : BaseView {
    fun getListSellDirectional(list: List<SellDirectionalBean>)
    fun getListSellDirectionalFail(error: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
}
