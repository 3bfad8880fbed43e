/*
 * Callbacks for the add-sub-depot screen, reporting success or failure for loading the type config
 * and for submitting a new sub-depot.
 */
package com.obverex.dlexchange.activity.depotManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean

/**
 * 新增仓库
 */
interface AddDepotNumView : BaseView {
    fun getTypeConfigSuccess(addDepotConfigTypeBean: AddDepotConfigTypeBean)
    fun getTypeConfigFail(message: String)
    fun addSubDepotSuccess()
    fun addSubDepotFail(message: String)
}
