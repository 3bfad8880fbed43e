/*
 * Delivers the task allocation list as mutable TaskAllocationRecord items, or a message when
 * loading fails.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.TaskAllocationRecord

//任务分配
interface TaskAllocationView : BaseView {
     fun getTaskAllocationListSuccess(list: MutableList<TaskAllocationRecord>)
     fun getTaskAllocationListFail(message: String)

}
