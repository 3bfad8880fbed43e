/*
 * A key/value option for a picker list, which displays the value text rather than the key.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class DepotTypeBean(
    var key: String = "",
    var value: String = ""
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return value
    }
}
