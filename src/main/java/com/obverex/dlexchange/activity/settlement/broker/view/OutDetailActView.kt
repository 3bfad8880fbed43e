/*
 * Success and failure callbacks through which the out-detail screen receives an OutDetailBean or
 * an error message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.OutDetailBean

interface OutDetailActView : BaseView {
    fun getOutDetailSuccess(data: OutDetailBean)
    fun getOutDetailFail(message: String)


}
