/*
 * Callback contract for an MVP view whose list request succeeds with the whole list of
 * CarSearch2Bean items at once, or fails with an error string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearch2Bean

interface CarSearch2View : BaseView {
    /**
     * 获取列表数据成功
     */
    fun getContractCarListSuccess(data: List<CarSearch2Bean>)

    /**
     * 获取列表数据失败
     */
    fun getContractCarListFail(error: String)
}
