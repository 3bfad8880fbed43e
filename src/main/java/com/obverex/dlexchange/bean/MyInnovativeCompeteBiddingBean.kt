/*
 * Holds five string fields and copies them to and from an Android Parcel. writeToParcel writes the
 * strings in declaration order. Creator reads them back by position in that same order, so
 * reordering either side would swap values between fields.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName MyInnovativeCompeteBiddingBean
 */
data class MyInnovativeCompeteBiddingBean(
    var orderID: String = "",
    var myPrice: String = "",
    var price: String = "",
    var multiply: String = "",
    var subtract: String = ""
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInnovativeCompeteBiddingBean> = Creator()
    }

    class Creator : Parcelable.Creator<MyInnovativeCompeteBiddingBean> {
        override fun createFromParcel(parcel: Parcel): MyInnovativeCompeteBiddingBean {
            // The five reads map by position to orderID, myPrice, price, multiply and subtract,
            // matching the order writeToParcel uses.
            return MyInnovativeCompeteBiddingBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyInnovativeCompeteBiddingBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        parcel.writeString(myPrice)
        parcel.writeString(price)
        parcel.writeString(multiply)
        parcel.writeString(subtract)
    }
}
