/*
 * Holds one directional sell order record (quantities, prices, depot and grain fields) and makes
 * it Parcelable so it can be passed between Android components. writeToParcel writes all 24
 * properties in declaration order, and the Parcel constructor reads them back in that same order,
 * so the two lists must change together. Strings travel as strings, the two Ints as ints, and the
 * six BigDecimal values through Java serialization.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property is a mutable var with a non-null default of an empty string or zero, so an
 * instance can be built with no arguments and filled in later.
 */
data class SellDirectionalBean(
    var orderID: String = "",
    var userID: String = "",
    var grainID: String = "",
    var grainVariety: String = "",
    var orderGbgrade: String = "",
    var depotID: String = "",
    var orderYear: String = "",
    var orderTradmarket: Int = 0,
    var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
    var orderNumber: BigDecimal = BigDecimal.ZERO,
    var orderRestNumber: BigDecimal = BigDecimal.ZERO,
    var orderStartdate: String = "",
    var orderEnddate: String = "",
    var apartID: String = "",
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,
    var apartMaxton: BigDecimal = BigDecimal.ZERO,
    var totalAmount: BigDecimal = BigDecimal.ZERO,
    var apartState: Int = 0,
    var orderQuotedID: String = "",
    var restDealDay: String = "",
    var depotName: String = "",
    var userName: String = "",
    var grainTypeName: String = "",
    var grainVarietyName: String = "",
    ) : Parcelable {

    /**
     * Each readString uses !!, and each BigDecimal uses a cast, so a null or wrongly typed value
     * throws here. The reads line up because writeToParcel only writes these non-null properties,
     * in this order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        parcel.writeString(userID)
        parcel.writeString(grainID)
        parcel.writeString(grainVariety)
        parcel.writeString(orderGbgrade)
        parcel.writeString(depotID)
        parcel.writeString(orderYear)
        // Moving any write shifts every later read in the constructor and corrupts the values.
        parcel.writeInt(orderTradmarket)
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeSerializable(orderNumber)
        parcel.writeSerializable(orderRestNumber)
        parcel.writeString(orderStartdate)
        parcel.writeString(orderEnddate)
        parcel.writeString(apartID)
        parcel.writeSerializable(apartMaxprice)
        parcel.writeSerializable(apartMaxton)
        parcel.writeSerializable(totalAmount)
        parcel.writeInt(apartState)
        parcel.writeString(orderQuotedID)
        parcel.writeString(restDealDay)
        parcel.writeString(depotName)
        parcel.writeString(userName)
        parcel.writeString(grainTypeName)
        parcel.writeString(grainVarietyName)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform can find it when rebuilding instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<SellDirectionalBean> {
        override fun createFromParcel(parcel: Parcel): SellDirectionalBean {
            return SellDirectionalBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SellDirectionalBean?> {
            return arrayOfNulls(size)
        }
    }

}
