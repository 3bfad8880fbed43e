/*
 * Callback contract for an MVP view that submits an invoice code and uploads pictures. Both
 * picture callbacks return an Int position, alongside the uploaded keys on success or a message on
 * failure.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface SellCategoryActView : BaseView {

    /**
     * 提交海关发票码失败
     */
    fun uploadInvoiceFail(error: String)

    /**
     * 提交海关发票码成功
     */
    fun uploadInvoiceSuccess()

    /**
     * 提交图片成功
     */
    fun upLoadPictureSuccess(keys: List<String>, position: Int)

    /**
     * 提交图片失败
     */
    fun upLoadPictureString(msg: String, position: Int)
}
