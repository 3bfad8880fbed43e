/*
 * Delivers one MyAgentDetailBeans object when getAgentDetail succeeds, or a message string when it
 * fails.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.MyAgentDetailBeans

interface MyAgentView : BaseView {
    fun getAgentDetailSuccess(myAgentDetailBean: MyAgentDetailBeans)
    fun getAgentDetailFail(message: String)
}
