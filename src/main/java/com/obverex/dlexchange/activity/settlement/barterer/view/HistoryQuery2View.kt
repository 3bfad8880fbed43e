/*
 * Callback contract for an MVP view with two list requests: carry-forward history arrives as
 * SearchOrderBean items, and outbound sub-history arrives as HistoryQueryRecord items.
 * HistoryQueryActView receives the same record type for a different history request.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.bean.SearchOrderBean

interface HistoryQuery2View : BaseView {
    /**
     * 获取历史结转信息列表成功
     */
    fun getHistoryCarryforwardInfoListSuccess(data: List<SearchOrderBean>)

    /**
     * 获取历史结转信息列表失败
     */
    fun getHistoryCarryforwardInfoListFail(error: String)

    /**
     * 获取出库历史列表成功
     */
    fun getOrderOutSubHistoryListSuccess(data: List<HistoryQueryRecord>)

    /**
     * 获取出库历史列表失败
     */
    fun getOrderOutSubHistoryListFail(error: String)
}
