package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A depot of the depot list: its number, name, type (1 state-owned, 2 private), audit state
 * (1 in review, 2 passed, 3 failed), address, and its legal and contact persons.
 */
@Parcelize
data class DepotBean(
    var depotID: String = "",
    var depotNumber: String = "",
    var depotName: String = "",
    var depotType: Int = 0,
    var depotVerifystate: Int = 0,
    var depotHousesnumber: String = "",
    var depotProvince: String = "",
    var depotCity: String = "",
    var depotCounty: String = "",
    var depotAddress: String = "",
    var userID: String = "",
    var userName: String = "",
    var userPhone: String = "",
    var userLegalname: String = "",
    var userLegalphone: String = ""
) : Parcelable
