/*
 * View contract whose two callbacks report how loading a GoodsTypeBean ended: success hands over
 * the bean, failure a message.
 */
package com.obverex.dlexchange.activity.home.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsTypeBean

interface SplashView : BaseView {
    fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean)

    fun getConfigTypeMapFail(msg:String)
}
