/*
 * Describes one department, its manager's contact details and a list of cities.
 */
package com.obverex.dlexchange.bean

/**
 * Text fields are nullable but default to empty strings.
 */
data class OfficesBean(
    val cityList: MutableList<City> = mutableListOf(),
    val departmentID: String? = "",
    val departmentName: String? = "",
    val managerName: String? = "",
    val managerPhone: String? = "",
    val departmentAdress: String? = "",
    val userID: String? = "",
)
