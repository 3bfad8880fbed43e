/*
 * Pairs a nullable city name with a county list that defaults to empty.
 */
package com.obverex.dlexchange.bean

data class City(
        val city: String? = "",
        val countyList: List<County> = ArrayList<County>()
)
