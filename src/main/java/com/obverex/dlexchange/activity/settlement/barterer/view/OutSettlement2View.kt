/*
 * Callback contract for an MVP view with two list requests, carry-forward info as SearchOrderBean
 * items and outbound sub-list entries as Record items. Record is the same type that
 * SettlementApplyView receives, and each request has its own error-string failure callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record
import com.obverex.dlexchange.bean.SearchOrderBean

interface OutSettlement2View : BaseView {
    /**
     * 获取结转信息列表成功
     */
    fun getCarryforwardInfoListSuccess(data: List<SearchOrderBean>)

    /**
     * 获取结转信息列表失败
     */
    fun getCarryforwardInfoListFail(error: String)

    /**
     * 获取出库列表成功
     */
    fun getSubSeListSuccess(data: List<Record>)

    /**
     * 获取出库列表失败
     */
    fun getSubSeListFail(error: String)
}
