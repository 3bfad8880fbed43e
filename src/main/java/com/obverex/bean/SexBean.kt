/*
 * Wraps one string so it can be shown as an entry in a picker view.
 */
package com.obverex.bean

import com.contrarywind.interfaces.IPickerViewData

data class SexBean(
    var value: String = ""
) : IPickerViewData {

    override fun getPickerViewText() = value

}
