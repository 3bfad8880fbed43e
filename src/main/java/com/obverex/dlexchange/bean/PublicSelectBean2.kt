/*
 * Picker item that carries a position and a name; the picker shows only the name.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

class PublicSelectBean2(
    var position:Int = 0,
    var name: String = ""
):IPickerViewData{
    override fun getPickerViewText(): String {
        return name
    }
}
