/*
 * Callback contract for an MVP view that repeats every callback of SettlementApplyActView with the
 * same signatures: logistics options, proof uploads and the application result. It also adds the
 * order-detail pair from ConfirmQuotationActView, which receives a ConfirmQuotationBean. As in
 * SettlementApplyActView, upload success returns a MutableList of keys with an Int type, while
 * upload failure returns only a message.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean

interface SettlementApplyAgainActView : BaseView {

    /**
     * 获取物流公司成功
     */
    fun getTransportTypeSuccess(data: List<TransportBean>)

    /**
     * 获取物流公司失败
     */
    fun getTransportTypeFail(error: String)

    /**
     * 申请交割成功
     */
    fun applySettlementSuccess()

    /**
     * 申请交割失败
     */
    fun applySettlementFail(error: String)

    /**
     * 上传凭证成功
     */
    fun upLoadPictureSuccess(keys: MutableList<String>, type: Int)

    /**
     * 上传凭证失败
     */
    fun upLoadPictureString(msg: String)

    /**
     * 获取详情成功
     */
    fun getOrderOutDetailSuccess(data: ConfirmQuotationBean)

    /**
     * 获取详情失败
     */
    fun getOrderOutDetailFail(error: String)
}
