/*
 * Holds one order and quote record (identifiers and names as strings, amounts and prices as
 * BigDecimal, plus a few int and nullable Boolean flags) and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fields in constructor order.
 * CREATOR.createFromParcel reads them back by position in that same order and rebuilds the object
 * through the primary constructor. Because of this, the two lists must always change together.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every parameter has a default, so an empty instance can be built with no arguments. The
 * non-obvious defaults are apartState -1, orderSpecial 1 and auctionFlag null.
 */
data class MyInnovateCompeteBean(
        var userID: String = "",
        var orderId: String = "",
        var orderQuotedid: String = "",
        var grainID: String = "",
        var grainTypeName: String = "",
        var grainVariety: String = "",
        var grainVarietyName: String = "",
        var orderGbgrade: String = "",
        var orderYear: String = "",
        var userName: String = "",
        var userAccount: String = "",
        var depotName: String = "",
        var orderNumber: BigDecimal = BigDecimal.ZERO,
        var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
        var depositAddprice: BigDecimal = BigDecimal.ZERO,
        var grainTypeDepositAddprice: BigDecimal = BigDecimal.ZERO,
        var grainVarietyDepositAddprice: BigDecimal = BigDecimal.ZERO,
        var latestQuotation: BigDecimal = BigDecimal.ZERO,
        var optional: String = "",
        var auctionFlag: Boolean? = null,
        var promiseQuotation: BigDecimal = BigDecimal.ZERO,
        var myQuotation: BigDecimal = BigDecimal.ZERO,
        var orderStartdate: String = "",
        var orderEnddate: String = "",
        var multiply: String = "",
        var subtract: String = "",
        var countDown: String = "",
        var apartState: Int = -1,
        var orderSerfee: BigDecimal = BigDecimal.ZERO,
        var orderSpecial: Int = 1,
        var endCountDownTime: String = ""
) : Parcelable {

    /**
     * A Parcel stores no field names, only a sequence of values. Inserting, removing or reordering
     * one write here shifts every later read in createFromParcel onto the wrong field. The flags
     * argument is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userID)
            writeString(orderId)
            writeString(orderQuotedid)
            writeString(grainID)
            writeString(grainTypeName)
            writeString(grainVariety)
            writeString(grainVarietyName)
            writeString(orderGbgrade)
            writeString(orderYear)
            writeString(userName)
            writeString(userAccount)
            writeString(depotName)
            // BigDecimal has no dedicated Parcel method, so each amount goes through Java
            // serialization. That keeps its scale, so 1.50 comes back as 1.50 rather than 1.5.
            writeSerializable(orderNumber)
            writeSerializable(orderQuotedprice)
            writeSerializable(depositAddprice)
            writeSerializable(grainTypeDepositAddprice)
            writeSerializable(grainVarietyDepositAddprice)
            writeSerializable(latestQuotation)
            writeString(optional)
            // Nullable flag: a presence marker (1/0), followed by the value when present
            auctionFlag?.let {
                // Traced: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
                // A null flag therefore takes one int slot and a non-null flag takes two.
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                    ?: writeInt(0)
            writeSerializable(promiseQuotation)
            writeSerializable(myQuotation)
            writeString(orderStartdate)
            writeString(orderEnddate)
            writeString(multiply)
            writeString(subtract)
            writeString(countDown)
            writeInt(apartState)
            writeSerializable(orderSerfee)
            writeInt(orderSpecial)
            writeString(endCountDownTime)
        }
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyInnovateCompeteBean> {
            // Reads run in exactly the write order. For the Boolean, the second int is read only
            // when the first is non-zero, mirroring the one-or-two-slot layout. If the stream is
            // out of step, a BigDecimal cast here is where it usually fails.
            override fun createFromParcel(parcel: Parcel): MyInnovateCompeteBean {
                return MyInnovateCompeteBean(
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
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readInt(),
                        parcel.readString()!!
                )
            }

            // Supplies a correctly typed array of the requested size with every slot null, for
            // Parcel code that reads arrays of this type.
            override fun newArray(size: Int): Array<MyInnovateCompeteBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
