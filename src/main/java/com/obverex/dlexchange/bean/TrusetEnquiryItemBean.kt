/*
 * Holds one enquiry item's fields and makes them Parcelable so the item can be passed between
 * Android components. The CREATOR companion rebuilds an item by reading values back in exactly the
 * order writeToParcel writes them. BigDecimal amounts travel through Java serialization, and the
 * other fields use plain string and int slots.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TrusetEnquiryItemBean(
    var apartID: String = "",
    var sellName: String = "",
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,
    var apartMaxton: BigDecimal = BigDecimal.ZERO,
    var agentBuystate: Int = 0,
    var agentSellState: Int = 0,
    var agentBuystateValue: String = "",
    var agentBuyprice: BigDecimal = BigDecimal.ZERO,
    var crttime: String = "",
    var apartState: Int = 0

) : Parcelable

{
    companion object CREATOR : Parcelable.Creator<TrusetEnquiryItemBean> {
        /**
         * Reads must match writeToParcel's order and types one for one, because reordering either
         * side shifts every later field into the wrong slot.
         */
        override fun createFromParcel(parcel: Parcel): TrusetEnquiryItemBean {
            return TrusetEnquiryItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Array slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<TrusetEnquiryItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apartID)
        parcel.writeString(sellName)
        parcel.writeSerializable(apartMaxprice)
        parcel.writeSerializable(apartMaxton)
        parcel.writeInt(agentBuystate)
        parcel.writeInt(agentSellState)
        parcel.writeString(agentBuystateValue)
        parcel.writeSerializable(agentBuyprice)
        parcel.writeString(crttime)
        parcel.writeInt(apartState)

    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
