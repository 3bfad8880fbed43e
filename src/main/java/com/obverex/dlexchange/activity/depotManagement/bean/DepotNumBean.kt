/*
 * Holds one depot's attributes as a mutable data class, mixing String and Int fields with many
 * untyped Any fields.
 */
package com.obverex.dlexchange.activity.depotManagement.bean

/**
 * Every Any field, plus depotType and depotVerifystate, has no default, so callers must pass each
 * of them; the other String fields default to empty and the other Int fields default to 0. Because
 * every property is var and takes part in equals, hashCode, copy and toString, changing a field
 * after construction changes equality and hashCode.
 */
data class DepotNumBean(
    var depotAddress: String = "",
    var depotBuildstructure: Int = 0,
    var depotBuildtime: String = "",
    var depotCity: String = "",
    var depotCommonwayout: Any,
    var depotConveyorsnum: Any,
    var depotCounty: String = "",
    var depotCreatetime: String = "",
    var depotCreateuserid: String = "",
    var depotDepthdate: Any,
    var depotEquiandIns: Any,
    var depotEverymaxvolume: Any,
    var depotHouseacreage: Any,
    var depotHousecondition: Any,
    var depotHousefunction: Any,
    var depotHouselevel: Any,
    var depotHousesnumber: Any,
    var depotHouseuseyear: Any,
    var depotHousevolume: String = "",
    var depotID: String = "",
    var depotInvestAmount: Any,
    var depotIsTrucking: Any,
    var depotIsopenstorage: Any,
    var depotIspackage: Any,
    var depotIstraining: Any,
    var depotLaboratory: Any,
    var depotName: String = "",
    var depotNumber: String = "",
    var depotOtherimg: Any,
    var depotParentid: String = "",
    var depotProvince: String = "",
    var depotQuaimage: Any,
    var depotServiceinfo: Any,
    var depotSigndate: Any,
    var depotState: Any,
    var depotType: Int,
    var depotVerifystate: Int,
    var depotVerifytime: Any,
    var depotVerifyuserID: Any,
    var depotWarestructure: Int = 0,
    var depotWpcertificate: Any,
    var userID: String = ""
)
