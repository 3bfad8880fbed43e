/*
 * Declares success and failure callbacks for loading the task history list and the goods
 * categories, where each failure delivers only a text message.
 */
package com.obverex.dlexchange.activity.depotFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyTaskBean

interface TaskHistoryView: BaseView {
    fun getMyMessionHistoryListSuccess(tasks: List<MyTaskBean>)
    fun getMyMessionHistoryListFail(msg: String)
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(msg: String)
}
