/*
 * Callbacks that report depot grain data and order-update results to a view, each success paired
 * with a Fail callback that takes a message.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DepotGrainBean

interface ApplyTransactionView : BaseView {
    fun getDepotGrainSuccess(depotGrainBean: DepotGrainBean)
    fun getDepotGrainFail(message: String)
    fun updateAvailableDepotOrderSuccess()
    fun updateAvailableDepotOrderFail(message: String)
}
