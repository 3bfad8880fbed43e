/*
 * Pairs a user detail record with a depot record and parcels them by handing off to each nested
 * bean's own writeToParcel and CREATOR, user first and depot second.
 */
package com.obverex.bean

import android.os.Parcel
import android.os.Parcelable

data class DepotUserDetailBean(
    var userDTO: UserDetailBean = UserDetailBean(),
    var depotDTO: DepotDTOBean = DepotDTOBean()
): Parcelable {

    /**
     * No length or marker is written between the two records, so the depot data begins exactly
     * where the user data ends.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        userDTO.writeToParcel(dest, 0)
        depotDTO.writeToParcel(dest, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepotUserDetailBean> = object : Parcelable.Creator<DepotUserDetailBean> {
            // Must read the user record and then the depot record to match the write order.
            override fun createFromParcel(source: Parcel): DepotUserDetailBean = DepotUserDetailBean(
                userDTO = UserDetailBean.CREATOR.createFromParcel(source),
                depotDTO = DepotDTOBean.CREATOR.createFromParcel(source),
            )
            override fun newArray(size: Int): Array<DepotUserDetailBean?> = arrayOfNulls(size)
        }
    }
}
