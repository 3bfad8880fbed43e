/*
 * Pairs a broker name with a type code; a picker shows only the name.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class SelectBrokerBean(
    var brokerName: String? = null,
    var typeCode: Int? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return brokerName ?: ""
    }
}
