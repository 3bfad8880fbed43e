/*
 * Wraps a storage string for a picker, showing a null value as blank.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

class SelectStorageBean(
    var storage: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return storage ?: ""
    }
}
