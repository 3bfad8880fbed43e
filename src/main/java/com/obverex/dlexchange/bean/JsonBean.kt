package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * A province of assets/province.json: its name and its cities, each city with its areas. The
 * province picker shows the name.
 */
data class JsonBean(
    var name: String = "",
    var cityList: List<CityBean> = ArrayList()
) : IPickerViewData {

    /**
     * A city and its areas; area is null unless set, so check it before reading.
     */
    data class CityBean(
        var name: String = "",
        var area: List<String>? = null
    )

    override fun getPickerViewText() = name
}
