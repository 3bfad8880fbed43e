/*
 * Holds one order record of quoted price, quantities, depot, dates, state codes and display text,
 * and lets it pass between Android components as a Parcel. writeToParcel puts the fields into the
 * Parcel in a fixed order, and CREATOR.createFromParcel reads them back in that same order. A
 * Parcel holds no field names, so both methods must change together: adding, removing or
 * reordering one field without the other shifts every later value into the wrong field.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so an empty instance can be built. The constructor
 * order matches the order createFromParcel passes values in, which lets that method rebuild the
 * object positionally.
 */
data class TrustBuyBean(
    var grainID: String = "",
    var apartID: String = "",
    var orderID: String = "",
    var userID: String = "",
    var orderQuotedid: String = "",//报价编号
    var grainName: String = "",
    var grainVariety: String = "",
    var orderGbgrade: String = "",
    var depotID: String = "",
    var orderYear: String = "",
    var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
    var orderNumber: BigDecimal = BigDecimal.ZERO,
    var orderDelnumber: BigDecimal = BigDecimal.ZERO,
    var toBeConfirmed: BigDecimal = BigDecimal.ZERO, //待点价
    var residualNumber: BigDecimal = BigDecimal.ZERO,
    var orderStartdate: String = "",
    var orderEnddate: String = "",
    var sellName: String = "",
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,
    var apartMaxton: BigDecimal = BigDecimal.ZERO,
    var agentBuyprice: BigDecimal = BigDecimal.ZERO,
    var apartState: Int = 0,
    var agentSellstate: Int = -1,//挂单类型
    var agentBuystate: Int = -1,//提单类型
    var orderSerfee: BigDecimal = BigDecimal.ZERO,
    var orderSerfeeStr: String = "",
    var depotName: String = "",
    var userName: String = "",
    var grainTypeName: String = "",
    var grainVarietyName: String = "",
    var nowState: String = "",
    var orderTradmarket: Int = -1,// 交易对手盘
    var multiply: String = "",
    var subtract: String = "",
    var restDealDay:String ="",//剩余交易日
    var auctionFlag : Boolean = true,//闲时 是否可撤单
    var list: MutableList<String>? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and ints are written directly. BigDecimal has no Parcel primitive, so it goes
     * through Java serialization. The Boolean is stored as an int and the list as a string list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(grainID)
        dest.writeString(apartID)
        dest.writeString(orderID)
        dest.writeString(userID)
        dest.writeString(orderQuotedid)
        dest.writeString(grainName)
        dest.writeString(grainVariety)
        dest.writeString(orderGbgrade)
        dest.writeString(depotID)
        dest.writeString(orderYear)
        // Each BigDecimal field is non-null, so the non-null cast in createFromParcel finds an
        // object at each of these slots.
        dest.writeSerializable(orderQuotedprice)
        dest.writeSerializable(orderNumber)
        dest.writeSerializable(orderDelnumber)
        dest.writeSerializable(toBeConfirmed)
        dest.writeSerializable(residualNumber)
        dest.writeString(orderStartdate)
        dest.writeString(orderEnddate)
        dest.writeString(sellName)
        dest.writeSerializable(apartMaxprice)
        dest.writeSerializable(apartMaxton)
        dest.writeSerializable(agentBuyprice)
        dest.writeInt(apartState)
        dest.writeInt(agentSellstate)
        dest.writeInt(agentBuystate)
        dest.writeSerializable(orderSerfee)
        dest.writeString(orderSerfeeStr)
        dest.writeString(depotName)
        dest.writeString(userName)
        dest.writeString(grainTypeName)
        dest.writeString(grainVarietyName)
        dest.writeString(nowState)
        dest.writeInt(orderTradmarket)
        dest.writeString(multiply)
        dest.writeString(subtract)
        dest.writeString(restDealDay)
        // Encodes true as 1 and false as 0. The reader treats any non-zero value as true, so true
        // gives 1, and 1 != 0 reads back as true.
        dest.writeInt(if (auctionFlag) 1 else 0)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // the nullable field survives the round trip.
        dest.writeStringList(list)
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose a static CREATOR field on the class,
     * which is where the Android framework looks for it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TrustBuyBean> {
        /**
         * Arguments are positional and follow the write order exactly. A null string read back
         * becomes an empty string, which matches the field defaults.
         */
        override fun createFromParcel(`in`: Parcel): TrustBuyBean {
            return TrustBuyBean(
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readSerializable() as BigDecimal,
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readInt(),
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readString()?:"",
                `in`.readInt()!=0,
                `in`.createStringArrayList()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels an array of these
         * records.
         */
        override fun newArray(size: Int): Array<TrustBuyBean?> {
            return arrayOfNulls(size)
        }
    }

}
