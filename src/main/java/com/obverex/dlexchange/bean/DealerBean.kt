/*
 * Holds one dealer's user fields and flattens them into an Android Parcel, where writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order so each read lands on its own
 * value.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

data class DealerBean(
    var userID: String = "",
    var userName: String = "",
    var userAccount: String = "",
    var userPhone: String = "",
    var userType :Int? = null,
    var orgName:String = ""
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userID)
        writeString(userName)
        writeString(userAccount)
        writeString(userPhone)
        // presence flag, followed by the value only when set
        val type = userType
        // For example, userType 3 writes 1 then 3, while null writes only 0, so the reader takes
        // one or two ints.
        if (type != null) {
            writeInt(1)
            writeInt(type)
        } else {
            writeInt(0)
        }
        writeString(orgName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealerBean> = object : Parcelable.Creator<DealerBean> {
            // Reads follow writeToParcel's order, and the second readInt runs only when the flag
            // int is nonzero.
            override fun createFromParcel(source: Parcel): DealerBean = DealerBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
            override fun newArray(size: Int): Array<DealerBean?> = arrayOfNulls(size)
        }
    }
}
