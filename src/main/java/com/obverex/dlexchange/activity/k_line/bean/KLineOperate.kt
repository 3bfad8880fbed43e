package com.obverex.dlexchange.activity.k_line.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * K 线操作
 */
@Parcelize
data class KLineOperate(
    var opType: Int = 0/** 行情类型 */,
    var grainID: String = "" /** 粮种 id */,
    var county: String = "" /** 库点 id */,
    var orderID: String = "" /** 挂单 id */,
    var tradMarket: String = ""/** 类型 */
) : Parcelable
