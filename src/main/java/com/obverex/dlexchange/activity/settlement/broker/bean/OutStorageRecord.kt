package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * 出库记录
 */
@Parcelize
data class OutStorageRecord(var buyUserID: String = "", var buyUserName: String = "", var depotArr: String = "",
                            var depotNumName: String = "", var depotID: String = "", var depotName: String = "",
                            var depotNumber: String = "", var grainID: String = "", var grainTypeStr: String = "",
                            var grainVariety: String = "", var grainVarietyStr: String = "", var orderContract: String = "",
                            var orderCountry: String = "", var orderGbgrade: String = "", var orderGraingrade: String = "",
                            var orderID: String = "", var orderNumber: BigDecimal = BigDecimal.ZERO, var orderOutnum: String = "",
                            var orderProvince: String = "", var orderYear: String = "", var outID: String = "",
                            var outInNumber: String = "", var outLogisticsid: String = "", var outNumber: BigDecimal = BigDecimal.ZERO,
                            var outOutNumber: BigDecimal = BigDecimal.ZERO, var outOutdate: String = "", var outStep: Int = -1,
                            var resArr: String = "", var restNumber: BigDecimal = BigDecimal.ZERO, var sellUserID: String = "",
                            var sellUserName: String = "") : Parcelable
