/*
 * Callback contract for an MVP view that loads a WCCarDetailBean detail; the failure callback
 * delivers only an error string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean

interface CarActView : BaseView {
    /**
     * 获取详情成功
     */
    fun getCarDetailSuccess(data: WCCarDetailBean)

    /**
     * 获取详情失败
     */
    fun getCarDetailFail(error: String)
}
