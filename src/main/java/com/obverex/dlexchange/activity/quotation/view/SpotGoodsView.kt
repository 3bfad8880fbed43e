/*
 * Callback contract for a screen fed by two separate requests, the SpotGoodsRecord list and a
 * GoodsTypeBean configuration, each reporting success with its data or failure with a message
 * string.
 */
package com.obverex.dlexchange.activity.quotation.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.quotation.bean.SpotGoodsRecord
import com.obverex.dlexchange.bean.GoodsTypeBean

interface SpotGoodsView :BaseView{
    fun getSpotGoodsListSuccess(list:List<SpotGoodsRecord>)
    fun getSpotGoodsListFail(string: String)
    fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean)
    fun getConfigTypeMapFail(string: String)
}
