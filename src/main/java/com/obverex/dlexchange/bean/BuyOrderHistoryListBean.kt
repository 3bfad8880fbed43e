/*
 * Carries a page of BuyOrderHistoryBean records with paging counts through an Android Parcel.
 * writeToParcel writes a count-prefixed record list and then three ints, and CREATOR reads them
 * back in that same order.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

data class BuyOrderHistoryListBean(var records: List<BuyOrderHistoryBean> = ArrayList(), var pageSize: Int = 0, var pageNo: Int = 0, var totalRecords: Int = 0) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each record is written through its own writeToParcel with flags 0, so its layout must match
     * what BuyOrderHistoryBean.CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(records.size)
        for (item in records) {
            item.writeToParcel(this, 0)
        }
        writeInt(pageSize)
        writeInt(pageNo)
        writeInt(totalRecords)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyOrderHistoryListBean> = object : Parcelable.Creator<BuyOrderHistoryListBean> {
            override fun createFromParcel(source: Parcel): BuyOrderHistoryListBean {
                val size = source.readInt()
                val list = ArrayList<BuyOrderHistoryBean>(size)
                for (index in 0 until size) {
                    list.add(BuyOrderHistoryBean.CREATOR.createFromParcel(source))
                }
                // Kotlin evaluates arguments left to right, so the three reads fill pageSize,
                // pageNo and totalRecords in the order they were written.
                return BuyOrderHistoryListBean(list, source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<BuyOrderHistoryListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
