/*
 * Callbacks for the inbound task screen: the task detail, typed as OutTaskBean, and the result of
 * agreeing to the task.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean

//入库任务
interface InTaskActView : BaseView {
    fun getInTaskDetailSuccess(data: OutTaskBean)
    fun getInTaskDetailFail(message: String)
    fun inTaskAgreeSuccess()
    fun inTaskAgreeFail(message: String)
}
