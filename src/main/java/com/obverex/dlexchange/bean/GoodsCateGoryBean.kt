/*
 * A picker category with key and value, holding its own list of GoodsBreedBean entries.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class GoodsCateGoryBean(
        var key: String = "",
        var value: String = "",
        var list:MutableList<GoodsBreedBean> = mutableListOf()
):IPickerViewData{
    /**
     * The picker shows value as this category's label.
     */
    override fun getPickerViewText(): String {
        return value ?: ""
    }
}
