/*
 * Callbacks through which a presenter reports to the add-car screen: mapping car info, logistics
 * info, quality config, outbound save and confirm, and picture uploads, each as a success and
 * failure pair.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.LogisticsNumberBean
import com.obverex.dlexchange.activity.settlement.broker.bean.MappingCarInfo
import com.obverex.dlexchange.bean.QulityConfigBean

interface AddCarActView : BaseView {
    fun getMappingCarInfoSuccess(data: MappingCarInfo)
    fun getMappingCarInfoFail(message: String)
    fun getCarLogisInfoSuccess(data: LogisticsNumberBean)
    fun getCarLogisInfoFail(message: String)
    fun getQualitySuccess(list: List<QulityConfigBean>)
    fun getQualityFail(message: String)
    //出库保存成功
    fun outSaveCarSuccess()

    //出库保存失败
    fun outSaveCarFail(message: String)
    //出库确认成功
    fun outStorageCarSuccess()
    //出库确认失败
    fun outStorageCarFail(message: String)

    fun upLoadPictureSuccess(picKey: List<String>, type: Int)
    fun upLoadPictureString(message: String)

    /**
     * The batch upload echoes position and type on both outcomes, while the single upload's
     * failure callback carries only the message.
     */
    fun upLoadPicturesSuccess(picKey: List<String>, position: Int, type: Int)
    fun upLoadPicturesString(message: String, position: Int, type: Int)
}
