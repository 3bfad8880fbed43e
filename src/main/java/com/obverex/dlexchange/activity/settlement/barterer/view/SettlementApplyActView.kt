/*
 * Callback contract for an MVP view that receives logistics options as TransportBean items, then
 * the keys of uploaded proof images with an Int type, and finally the result of submitting the
 * application. Unlike the success callback, upload failure carries only a message, with no type.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean

interface SettlementApplyActView : BaseView {

    /**
     * 获取物流公司成功
     */
    fun getTransportTypeSuccess(data: List<TransportBean>)

    /**
     * 获取物流公司失败
     */
    fun getTransportTypeFail(error: String)


    /**
     * 上传凭证成功
     */
    fun upLoadPictureSuccess(keys: MutableList<String>, type: Int)

    /**
     * 上传凭证失败
     */
    fun upLoadPictureString(msg: String)

    /**
     * 申请交割成功
     */
    fun applySettlementSuccess()

    /**
     * 申请交割失败
     */
    fun applySettlementFail(error: String)
}
