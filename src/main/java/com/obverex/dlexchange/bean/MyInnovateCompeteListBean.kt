/*
 * Carries one page of MyInnovateCompeteBean records with its paging counters, and turns it into an
 * Android Parcel and back. writeToParcel writes a record count, then each record through the
 * bean's own writeToParcel, then pageSize, pageNo and totalRecords. Creator reads in that same
 * order, so the two sides must change together.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName MyInnovateCompeteListBean
 */
data class MyInnovateCompeteListBean(
        var records: List<MyInnovateCompeteBean> = ArrayList(),
        var pageSize: Int = 0,
        var pageNo: Int = 0,
        var totalRecords: Int = 0) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInnovateCompeteListBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading count sets how many beans createFromParcel reads. With 2 records, the parcel
        // holds 2, then both beans, then the three ints.
        parcel.writeInt(records.size)
        for (item in records) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNo)
        parcel.writeInt(totalRecords)
    }

    class Creator : Parcelable.Creator<MyInnovateCompeteListBean> {
        override fun createFromParcel(parcel: Parcel): MyInnovateCompeteListBean {
            val size = parcel.readInt()
            val listResult = ArrayList<MyInnovateCompeteBean>(size)
            for (index in 0 until size) {
                val bean = MyInnovateCompeteBean.CREATOR.createFromParcel(parcel)
                listResult.add(bean)
            }
            // The readInt arguments are evaluated left to right, so they pick up pageSize, pageNo
            // and totalRecords in their written order.
            return MyInnovateCompeteListBean(
                    listResult,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MyInnovateCompeteListBean?> {
            return arrayOfNulls(size)
        }
    }
}
