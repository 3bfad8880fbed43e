/*
 * Holds a key and value pair for picker lists, which display only the value.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class ViewingWeekBean(var key: String = "", var value: String = "") : IPickerViewData {

    override fun getPickerViewText(): String {
        return value
    }
}
