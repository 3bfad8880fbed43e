/*
 * Holds one deal record's time, user details, price as BigDecimal and an integer state.
 */
package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class OrderHistoryMoreBean(
    var dealTime: String = "",
    var userAccount: String = "",
    var userName: String ="",
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,
    var userID: String = "",
    var apartState: Int =0
) : Parcelable
