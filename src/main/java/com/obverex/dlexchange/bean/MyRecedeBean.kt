/*
 * Holds one order record of thirteen text fields and six decimal amounts, and lets Android pass it
 * between components inside a Parcel. writeToParcel writes the strings first and then the
 * BigDecimal values, and CREATOR reads them back in that same order, passing them by position to
 * the primary constructor. Adding, removing or reordering a property needs the same change in both
 * places, or values land in the wrong fields.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * Every property has a default (empty string or ZERO), so the class can also be built with no
 * arguments.
 */
data class MyRecedeBean(
        var orderID: String = "",
        var orderTradmarket: String = "",
        var orderQuotedid: String = "",
        var grainID: String = "",
        var grainName: String = "",
        var grainVariety: String = "",
        var orderGbgrade: String = "",
        var orderYear: String = "",
        var orderUserID: String = "",
        var userName: String = "",
        var depotID: String = "",
        var depotName: String = "",
        var orderEnddate: String = "",
        var orderNumber: BigDecimal = BigDecimal.ZERO,
        var orderDealNumber: BigDecimal = BigDecimal.ZERO,
        var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
        var orderRestNumber: BigDecimal = BigDecimal.ZERO,
        var apartMaxprice: BigDecimal = BigDecimal.ZERO,
        var apartMaxton: BigDecimal = BigDecimal.ZERO

):Parcelable {
    /**
     * The write order here must match the constructor argument order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        parcel.writeString(orderTradmarket)
        parcel.writeString(orderQuotedid)
        parcel.writeString(grainID)
        parcel.writeString(grainName)
        parcel.writeString(grainVariety)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderYear)
        parcel.writeString(orderUserID)
        parcel.writeString(userName)
        parcel.writeString(depotID)
        parcel.writeString(depotName)
        parcel.writeString(orderEnddate)
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization, which
        // keeps the scale; 1.50 comes back as 1.50, not 1.5.
        parcel.writeSerializable(orderNumber)
        parcel.writeSerializable(orderDealNumber)
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeSerializable(orderRestNumber)
        parcel.writeSerializable(apartMaxprice)
        parcel.writeSerializable(apartMaxton)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object:Parcelable.Creator<MyRecedeBean>{
            override fun createFromParcel(parcel: Parcel): MyRecedeBean {
                // If the write and read orders drift apart, the BigDecimal cast below throws
                // ClassCastException.
                return MyRecedeBean(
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
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal

                )
            }

            // Parcel calls this when unpacking arrays; each slot stays null until filled.
            override fun newArray(size: Int): Array<MyRecedeBean?> {
                return arrayOfNulls(size)
            }
        }


    }
}
