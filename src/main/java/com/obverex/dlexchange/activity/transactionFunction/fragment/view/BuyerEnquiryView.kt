/*
 * Takes the category configuration as a GoodsCateGoryBean list and buy inquiry orders as
 * AgentDepotOrder items, the same type TrusetSellOrderPresent builds for its view.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface BuyerEnquiryView : BaseView{
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(message: String)
    fun getBuyInquiryOrderSuccess(list: List<AgentDepotOrder>)
    fun getBuyInquiryOrderFail(message: String)

}
