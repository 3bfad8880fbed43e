/*
 * Callbacks that a presenter uses to report to the add-in-transaction screen. Each operation has a
 * success method and a failure method: single picture upload, multiple picture upload, depot order
 * creation, goods type config load and quality config load.
 */
package com.obverex.dlexchange.activity.agentFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.QulityConfigBean

interface AddInTransactionView : BaseView {
    fun upLoadPictureSuccess(list: List<String>, type: Int)
    fun upLoadPictureString(msg: String)
    fun upLoadMorePictureSuccess(list: List<String>, type: Int)
    fun upLoadMorePictureString(msg: String)
    fun addDepotOrderSuccess()
    fun addDepotOrderFail(msg: String)
    fun getConfigTypeMapSuccess(token: GoodsTypeBean)
    fun getConfigTypeMapFail(msg: String)
    fun getQualitySuccess(token:List<QulityConfigBean>)
    fun getQualityFail(msg: String)
}
