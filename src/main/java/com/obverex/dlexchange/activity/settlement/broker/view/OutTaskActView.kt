/*
 * Callbacks for the outbound task screen: the task detail as an OutTaskBean, the same bean the
 * inbound task view uses, and the result of agreeing.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean

//出库任务
interface OutTaskActView : BaseView {
    fun getOutTaskDetailSuccess(data: OutTaskBean)
    fun getOutTaskDetailFail(message: String)
    fun outTaskAgreeSuccess()
    fun outTaskAgreeFail(message: String)
}
