/*
 * Callback contract for an MVP view with two independent success/failure pairs: one delivers a
 * CarDetailBean and the other an order-form FromDetailBean, while each failure passes only an
 * error string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.FromDetailBean

interface CarDetailActView : BaseView {
    /**
     * 获取详情成功
     */
    fun getCarCarListSuccess(data: CarDetailBean)

    /**
     * 获取详情失败
     */
    fun getCarCarListFail(error: String)

    /**
     * 获取订单详情成功
     */
    fun getCarOrderFormSuccess(data: FromDetailBean)

    /**
     * 获取订单详情失败
     */
    fun getCarOrderFormFail(error: String)
}
