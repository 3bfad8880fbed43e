/*
 * Results the allot-handler screen receives: the handler detail list or a failure message, and the
 * outcome of confirming a handler.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.AllotHandlerBean

interface AllotHandlerActView : BaseView {
    fun getAllotHandlerDetailSuccess(data: List<AllotHandlerBean>)
    fun getAllotHandlerDetailFail(message: String)
    fun confirmHandlerSuccess()//登记成功
    fun confirmHandlerFail(message: String)//登记失败


}
