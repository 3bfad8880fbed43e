/*
 * Pairs a model name with a numeric type so it can serve as a picker option.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class TransactionModelBean(var modelName: String = "",
                                var modelType: Int = 0) : IPickerViewData {
    /**
     * The picker shows modelName as this entry's text.
     */
    override fun getPickerViewText(): String {
        return modelName
    }
}
