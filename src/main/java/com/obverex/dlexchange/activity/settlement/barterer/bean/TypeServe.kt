/*
 * Holds one service's id and name for use as a picker option.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import com.contrarywind.interfaces.IPickerViewData

data class TypeServe(
        var serveID: String = "",//字符串UUID;(服务id)
        var serveName: String = ""//字符串;(服务名称)
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // The picker shows only the name; the id is not displayed.
        return serveName
    }
}
