/*
 * Holds one quote or order record and lets Android pass it between components by flattening it
 * into a Parcel. writeToParcel writes every property in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, handing each value to the
 * constructor by position. Strings are written directly, BigDecimal values go through Java
 * serialization, and the three nullable Int properties are each preceded by a presence flag. The
 * two sides share no state but must agree on this order exactly.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments: strings start empty
 * except restDealDay, which starts as "0", decimals start at BigDecimal.ZERO, and the three state
 * Ints start as null.
 */
data class MyQuotePriceBean(
        var orderID: String = "",
        var orderTradmarket: String = "",//订单编码
        var orderQuotedid: String = "",//报价编码
        var grainID: String = "",
        var grainName: String = "",//品种名称
        var grainVariety: String = "",//品种类别
        var orderGbgrade: String = "",
        var orderYear: String = "",//年份
        var orderUserID: String = "",
        var userName: String = "",
        var depotID: String = "",
        var depotName: String = "",//发货仓库
        var orderStartdate: String = "",
        var orderEnddate: String = "",
        var orderNumber: BigDecimal = BigDecimal.ZERO,//成交量
        var orderDealNumber: BigDecimal = BigDecimal.ZERO,//购买数量
        var orderQuotedprice: BigDecimal = BigDecimal.ZERO,//成交价
        var orderRestNumber: BigDecimal = BigDecimal.ZERO,
        var apartMaxprice: BigDecimal = BigDecimal.ZERO,
        var apartMaxton: BigDecimal = BigDecimal.ZERO,
        var agentBuyprice: BigDecimal = BigDecimal.ZERO,
        var agentSellstate: Int? = null,
        var agentBuystate: Int? = null,
        var apartState: Int? = null,
        var multiply: String = "",
        var subtract: String = "",
        var apartID: String = "",
        var restDealDay: String = "0",//剩余交收天数
        var apartProcharge: BigDecimal = BigDecimal.ZERO,
        var totalAmount: BigDecimal = BigDecimal.ZERO,//总数量
        var nowState: String = ""//当前状态 1：起拍 0：流拍 2：关闭 3：成交

):Parcelable {

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the parcel layout, and it must equal the constructor's parameter
     * order used in createFromParcel, so a new property has to be added at the same position in
     * both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderID)
        writeString(orderTradmarket)
        writeString(orderQuotedid)
        writeString(grainID)
        writeString(grainName)
        writeString(grainVariety)
        writeString(orderGbgrade)
        writeString(orderYear)
        writeString(orderUserID)
        writeString(userName)
        writeString(depotID)
        writeString(depotName)
        writeString(orderStartdate)
        writeString(orderEnddate)
        // A BigDecimal has no direct Parcel method, so it is written as a Serializable and later
        // restored with readSerializable plus a cast.
        writeSerializable(orderNumber)
        writeSerializable(orderDealNumber)
        writeSerializable(orderQuotedprice)
        writeSerializable(orderRestNumber)
        writeSerializable(apartMaxprice)
        writeSerializable(apartMaxton)
        writeSerializable(agentBuyprice)
        // A nullable Int is written as a flag and then the value only when present; for example, 5
        // becomes 1, 5 and null becomes just 0. The reader then consumes a second Int only when
        // the flag is non-zero.
        agentSellstate?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        agentBuystate?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        apartState?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(multiply)
        writeString(subtract)
        writeString(apartID)
        writeString(restDealDay)
        writeSerializable(apartProcharge)
        writeSerializable(totalAmount)
        writeString(nowState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyQuotePriceBean> = object : Parcelable.Creator<MyQuotePriceBean> {
            // Each read advances the parcel's cursor, so the argument list must follow the write
            // sequence, with the strings, decimals and flagged Ints in their written positions.
            override fun createFromParcel(source: Parcel): MyQuotePriceBean = MyQuotePriceBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readString()
            )
            // Returns an array of the requested size whose slots all stay null until they are
            // filled.
            override fun newArray(size: Int): Array<MyQuotePriceBean?> = arrayOfNulls(size)
        }
    }
}
