/*
 * Callbacks that DepotNumListPresent invokes with the parsed DepotNumBean list on success, or with
 * a message on failure.
 */
package com.obverex.dlexchange.activity.depotManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.depotManagement.bean.DepotNumBean

/**
 * 币种管理-获取仓库列表
 */
interface DepotNumListView : BaseView {
    fun getDepotNumListSuccess(list: List<DepotNumBean> )
    fun getDepotNumListFail(message: String)
}
