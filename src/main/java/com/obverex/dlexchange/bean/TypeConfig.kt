/*
 * Holds one configuration entry and supplies its name as the text a picker displays.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class TypeConfig(
    var configID: String = "",
    var configType: Int = 1,
    var configName: String = "",
    var configNumber: String = ""
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return configName
    }
}
