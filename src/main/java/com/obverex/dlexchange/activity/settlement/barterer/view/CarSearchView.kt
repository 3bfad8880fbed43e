/*
 * Callback contract for an MVP view with two separate requests, one returning GoodsCateGoryBean
 * categories and one returning CarSearchRecord results, so either request can succeed or fail
 * independently of the other.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearchRecord
import com.obverex.dlexchange.bean.GoodsCateGoryBean

interface CarSearchView : BaseView {
    /**
     * 获取品种成功
     */
    fun getConfigTypeMapSuccess(data: List<GoodsCateGoryBean>)

    /**
     * 获取品种失败
     */
    fun getConfigTypeMapFail(error: String)

    /**
     * 获取列表数据成功
     */
    fun getCarListSuccess(data: List<CarSearchRecord>)

    /**
     * 获取列表数据失败
     */
    fun getCarListFail(error: String)
}
