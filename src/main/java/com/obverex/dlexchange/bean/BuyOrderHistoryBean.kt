/*
 * Holds one buy-order history record and makes it Parcelable so Android can carry it between
 * components. writeToParcel writes every field in constructor order: strings with writeString,
 * BigDecimal amounts as Serializable, and flags as Ints. Creator.createFromParcel reads them back
 * in the same sequence and passes them positionally to the constructor, so writer and reader must
 * change together.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every parameter has a default, empty string or zero, so an instance can be built with no
 * arguments and then filled field by field.
 */
data class BuyOrderHistoryBean(//求购
    var apartID: String = "",//报盘id
    var sellUserID: String = "",//购买人id
    var orderID: String = "",//求购编号
    var orderQuotedid: String = "",//签号
    var grainID: String = "",//品种id
    var grainIDStr: String = "",//品种名称
    var grainVariety: String = "",//粮食编号
    var grainVarietyStr: String = "",//粮食名称
    var orderGbgrade: String = "",//粮食等级
    var depotID: String = "",//交收库点id
    var orderYear: String = "",//年份
    var orderQuotedprice: BigDecimal = BigDecimal.ZERO,//成交单价
    var orderNumber: BigDecimal = BigDecimal.ZERO,//成交数量
    var orderSpecial: Int = 0,//特别画面标志0否1是
    var depotName: String = "",//库点名称
    var sellUserName: String = "",//购买人
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,//最高价
    var apartMaxton: BigDecimal = BigDecimal.ZERO,//最大量
    var agentBuyprice: BigDecimal = BigDecimal.ZERO,//信用保证金比率单价
    var apartState: Int = 0,//报盘状态0:未开始,1:进行中2:已结束
    var orderTradmarket: Int = 0,//模拟炒粮0.否 1是
    var dealPriceStr: String = "",//成交单价说明
    var crttime: String = "",//报盘时间
    var subtract: String = "",
    var multiply: String = ""
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; swapping or inserting a field
     * on only one side shifts every later value into the wrong property.
     */
    class Creator : Parcelable.Creator<BuyOrderHistoryBean> {
        override fun createFromParcel(parcel: Parcel): BuyOrderHistoryBean {
            // Arguments are positional, so each read must line up with the matching constructor
            // parameter.
            return BuyOrderHistoryBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BuyOrderHistoryBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyOrderHistoryBean> = Creator()
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apartID)
        parcel.writeString(sellUserID)
        parcel.writeString(orderID)
        parcel.writeString(orderQuotedid)
        parcel.writeString(grainID)
        parcel.writeString(grainIDStr)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyStr)
        parcel.writeString(orderGbgrade)
        parcel.writeString(depotID)
        parcel.writeString(orderYear)
        // Writing a BigDecimal as Serializable keeps its scale, so 12.50 comes back as 12.50
        // rather than 12.5.
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeSerializable(orderNumber)
        parcel.writeInt(orderSpecial)
        parcel.writeString(depotName)
        parcel.writeString(sellUserName)
        parcel.writeSerializable(apartMaxprice)
        parcel.writeSerializable(apartMaxton)
        parcel.writeSerializable(agentBuyprice)
        parcel.writeInt(apartState)
        parcel.writeInt(orderTradmarket)
        parcel.writeString(dealPriceStr)
        parcel.writeString(crttime)
        parcel.writeString(subtract)
        parcel.writeString(multiply)
    }
}
