/*
 * Callbacks for the add-currency screen: the submit result, the type-config load result and the
 * picture upload results. Each upload callback is overloaded to key its result either by a type
 * string or by an Int position.
 */
package com.obverex.dlexchange.activity.depotManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean

/**
 * 新增币种
 */
interface AddDepotView : BaseView {
    fun addDepotSuccess()
    fun addDepotFail(message: String)
    fun upLoadPictureSuccess(imageSrc: List<String>, type: String)
    fun upLoadPictureString(imageSrc: String, type: String)
    fun upLoadPictureSuccess(imageSrc: List<String>, position: Int)
    fun upLoadPictureString(imageSrc: String, position: Int)
    fun getTypeConfigSuccess(addDepotConfigTypeBean: AddDepotConfigTypeBean)
    fun getTypeConfigFail(message: String)
}
