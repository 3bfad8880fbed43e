/*
 * Wraps a level string for a picker, which shows a null level as blank.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

class SelectLevelBean(
    var level: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return level ?: ""
    }
}
