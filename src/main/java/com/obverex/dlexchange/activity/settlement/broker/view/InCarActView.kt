/*
 * Callbacks for the inbound car screen. Its save and complete steps use the outSave and outStorage
 * names of the outbound view, quality config arrives separately for out and in, and batch picture
 * uploads echo position and type on both outcomes.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.QulityConfigBean

//俄方入库
interface InCarActView : BaseView {
    //入库保存成功
    fun outSaveCarSuccess()

    //入库保存失败
    fun outSaveCarFail(message: String)

    //入库完成成功
    fun outStorageCarSuccess()

    //入库完成失败
    fun outStorageCarFail(message: String)
    fun getOutQualitySuccess(list: List<QulityConfigBean>)
    fun getOutQualityFail(message: String)
    fun getInQualitySuccess(list: List<QulityConfigBean>)
    fun getInQualityFail(message: String)
    fun upLoadPicturesSuccess(picKey: List<String>, position: Int, type: Int)
    fun upLoadPicturesString(message: String, position: Int, type: Int)
}
