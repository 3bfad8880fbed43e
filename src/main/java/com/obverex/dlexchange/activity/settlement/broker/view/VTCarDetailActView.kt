/*
 * Success and failure callbacks through which the car detail screen receives a VTCarDetailBean or
 * an error message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean

interface VTCarDetailActView :BaseView {
    fun getVTCarDetailSuccess(data: VTCarDetailBean)
    fun getVTCarDetailFail(message: String)
}
