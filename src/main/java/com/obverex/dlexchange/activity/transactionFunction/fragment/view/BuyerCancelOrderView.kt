/*
 * Two success and fail pairs: getConfigTypeMap delivers a GoodsCateGoryBean list and
 * getMyRecedeList a MyRecedeBean list; each fail method gets only the message text.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyRecedeBean

interface BuyerCancelOrderView : BaseView{
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(message: String)
    fun getMyRecedeListSuccess(list: List<MyRecedeBean>)
    fun getMyRecedeListFail(message: String)

}
