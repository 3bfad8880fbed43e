/*
 * Configuration option made of four strings that default to empty; as an IPickerViewData it
 * supplies configName as its picker text.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * description : 创建仓库 配置类型
 */
data class AddDepotConfigType(
    var configID: String = "",
    var configName: String = "",
    var configNumber: String = "",
    var configType: String = ""
) : IPickerViewData {
    override fun getPickerViewText(): String = configName
}
