/*
 * Describes a depot's names, capacity, depth date and address; text fields start as empty strings.
 */
package com.obverex.dlexchange.bean

/**
 * The three Int flags all default to 2 rather than 0.
 */
data class AgentDepot (
    var depotName: String = "",
    var storehouseName: String = "",
    var useingDepotNumName: String = "",
    var depotIstraining: Int = 2,
    var depotIspackage: Int = 2,
    var depotEverymaxvolume: String = "",
    var depotDepthdate: String = "",
    var depotIsTrucking: Int = 2,
    var depotProvince: String = "",
    var depotCity: String = "",
    var depotCounty: String = "",
    var depotAddress: String = ""
)
