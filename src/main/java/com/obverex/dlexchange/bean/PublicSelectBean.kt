/*
 * Wraps an optional name as an IPickerViewData item, so a picker shows that name as its text.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

class PublicSelectBean(var name: String? = null) : IPickerViewData {
    override fun getPickerViewText(): String {
       // A null name shows as an empty string.
       return name ?: ""
    }
}
