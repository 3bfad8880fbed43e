package com.obverex.dlexchange.activity.settlement.barterer.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 *
 * 物流公司返回数据类
 * crttime 创建时间
 * lmdtime 修改时间
 * logisticsID ID_物流
 * logisticsName 名称_物流
 * logisticsType 状态_物流
 *
 *
 */
data class TransportBean( var crttime: String="",
                          var lmdtime: String="",
                          var logisticsID: String="",
                          var logisticsName: String="",
                          var logisticsType: String=""
): IPickerViewData {

  /**
   * The picker row shows only logisticsName. A record without a name shows an empty entry, because
   * the default is an empty string.
   */
  override fun getPickerViewText(): String {
    return logisticsName
  }
}
