package com.obverex.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The depot of a depot user, as the user detail of a depot account carries it.
 */
data class DepotDTOBean(
    var depotAddress: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(depotAddress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepotDTOBean> = object : Parcelable.Creator<DepotDTOBean> {
            // A null string read back becomes an empty string, so depotAddress is never null after
            // a round trip.
            override fun createFromParcel(source: Parcel): DepotDTOBean =
                DepotDTOBean(source.readString() ?: "")

            override fun newArray(size: Int): Array<DepotDTOBean?> = arrayOfNulls(size)
        }
    }
}
