/*
 * Declares callbacks that deliver a single CarDetailBean on success or a message string on
 * failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean

interface CarRecordView : BaseView {
    fun getCarListSuccess(carDetailBean: CarDetailBean)
    fun getCarListFail(string: String)
}
