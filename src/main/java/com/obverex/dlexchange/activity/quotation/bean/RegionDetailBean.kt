/*
 * Pairs a LastData list, empty by default, with an optional PresentData.
 */
package com.obverex.dlexchange.activity.quotation.bean

data class RegionDetailBean(
    val lastDatas: List<LastData> = arrayListOf(),
    val presentData: PresentData? = null
)
