/*
 * Declares paired success and failure callbacks for three operations (loading tasks, confirming a
 * depot password and loading goods categories), where each failure carries only a message.
 */
package com.obverex.dlexchange.activity.depotFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyTaskBean

interface DepotMyTaskView : BaseView {
    fun getMyMessionListSuccess(tasks: List<MyTaskBean>)
    fun getMyMessionListFail(msg: String)
    fun depotConfirmPwSuccess()
    fun depotConfirmPwFail(msg: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(msg: String)
}
