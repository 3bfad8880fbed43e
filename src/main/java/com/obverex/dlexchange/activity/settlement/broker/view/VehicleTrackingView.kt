/*
 * Callbacks driven by VehicleTrackingPresent: the list success receives the records of one page,
 * the filter success receives the allGrainList of its response, and each Fail gets the server
 * message or the error's message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.VehicleTrackingRecord
import com.obverex.dlexchange.bean.GoodsCateGoryBean

//车辆跟踪
interface VehicleTrackingView : BaseView {
     fun getVehicleTrackingListSuccess(list: MutableList<VehicleTrackingRecord>)
     fun getVehicleTrackingListFail(message: String)
     fun getConfigTypeMapSuccess(list: MutableList<GoodsCateGoryBean>)
     fun getConfigTypeMapFail(message: String)
}
