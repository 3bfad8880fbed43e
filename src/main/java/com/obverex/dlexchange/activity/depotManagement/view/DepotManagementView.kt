/*
 * Callbacks that report the depot list load to the currency management screen, as DepotBean items
 * or an error message.
 */
package com.obverex.dlexchange.activity.depotManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DepotBean

/**
 * 币种管理
 */
interface DepotManagementView : BaseView {
    fun getDepotListSuccess(list: List<DepotBean> )
    fun getDepotListFail(message: String )
}
