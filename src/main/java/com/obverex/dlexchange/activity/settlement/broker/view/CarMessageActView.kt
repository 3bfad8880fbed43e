/*
 * Success and failure callbacks through which a presenter delivers one VTCarDetailBean or an error
 * message to its screen.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean

interface CarMessageActView:BaseView {
    fun getCarMessageFail(message: String)
    fun getCarMessageSuccess(data: VTCarDetailBean)

}
