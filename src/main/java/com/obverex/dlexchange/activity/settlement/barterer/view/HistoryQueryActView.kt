/*
 * Callback contract for an MVP view that pairs a category lookup with an outbound history list.
 * The category lookup returns GoodsCateGoryBean items and uses the same signatures as
 * CarSearchView, while the history list returns HistoryQueryRecord items. Each request has its own
 * error-string failure callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface HistoryQueryActView : BaseView {
    /**
     * 获取品种成功
     */
    fun getConfigTypeMapSuccess(data: List<GoodsCateGoryBean>)

    /**
     * 获取品种失败
     */
    fun getConfigTypeMapFail(error: String)

    /**
     * 获取出库历史列表成功
     */
    fun getOrderOutHistoryListSuccess(data: List<HistoryQueryRecord>)

    /**
     * 获取出库历史列表失败
     */
    fun getOrderOutHistoryListFail(error: String)
}
