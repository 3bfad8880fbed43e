/*
 * Callbacks for the history inquiry screen: a list of HistoryInquireRecord items and the
 * goods-category filter list, each with a failure path that carries a message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.HistoryInquireRecord
import com.obverex.dlexchange.bean.GoodsCateGoryBean

//历史询价
interface HistoryInquireActView : BaseView {
    fun getOrderOutHistoryListSuccess(list: MutableList<HistoryInquireRecord>)//历史询价列表成功
    fun getOrderOutHistoryListFail(message: String)//历史询价列表失败

    fun getConfigTypeMapSuccess(list: MutableList<GoodsCateGoryBean>)//条件筛选成功
    fun getConfigTypeMapFail(message: String)//条件筛选失败
}
