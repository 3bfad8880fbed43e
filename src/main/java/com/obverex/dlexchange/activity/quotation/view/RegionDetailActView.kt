/*
 * Callback contract through which a presenter reports either a loaded RegionDetailBean or a
 * failure message.
 */
package com.obverex.dlexchange.activity.quotation.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.quotation.bean.RegionDetailBean

interface RegionDetailActView :BaseView{
    fun getSpotGoodsInfoSuccess(data:RegionDetailBean)
    fun getSpotGoodsInfoFail(string:String)
}
