/*
 * A key-value option for a picker, with a type and a list of comment strings.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class GoodsBreedBean(
        var key: String = "",

        var value: String = "",

        var type : String = "",

        var comment: MutableList<String> = mutableListOf()

):IPickerViewData{
    /**
     * The picker uses value as this item's label.
     */
    override fun getPickerViewText(): String {
        return  value ?: ""
    }
}
