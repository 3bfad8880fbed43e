/*
 * Holds one ranking entry; @Parcelize generates its Parcelable code from the constructor
 * properties.
 */
package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransactionRankBean(
    var dealTime: String = "",
    var userAccount: String = "",
    var apartMaxprice: String = "0",
    var userID: String = "",
    var userName: String = ""
) :
    Parcelable
