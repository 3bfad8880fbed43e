/*
 * Holds one page of TrustBuyBean records plus its paging numbers and moves it through a Parcel:
 * writeToParcel writes the record count, then each record, then pageSize, pageNo and totalRecords,
 * and CREATOR must read them back in exactly that order.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

data class TrustBuyListBean(var records : MutableList<TrustBuyBean> = ArrayList(), var pageSize : Int = 0, var pageNo : Int = 0, var totalRecords : Int = 0) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(records.size)
        records.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNo)
        parcel.writeInt(totalRecords)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrustBuyListBean> {
        override fun createFromParcel(parcel: Parcel): TrustBuyListBean {
            var size = parcel.readInt()
            val records : MutableList<TrustBuyBean> = ArrayList(size)
            // Loops once per written record, so a count of zero leaves the list empty and the
            // paging ints are read next.
            while (size != 0){
                records.add(TrustBuyBean.CREATOR.createFromParcel(parcel))
                size--
            }
            // Kotlin evaluates arguments left to right, so the three reads fill pageSize, pageNo
            // and totalRecords in the order they were written.
            return TrustBuyListBean(records, parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TrustBuyListBean?> {
            return arrayOfNulls(size)
        }
    }
}
