/*
 * Bundles one MyInnovativeCompeteBiddingBean with a ranking list of order data so it can travel in
 * a Parcel. writeToParcel writes the bean, then the list size, then each entry, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

data class InnovateCompeteOrderRecordsData(var my: MyInnovativeCompeteBiddingBean = MyInnovativeCompeteBiddingBean(),
                                           var rankingList: MutableList<InnovateCompeteOrderData> = mutableListOf()): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            my.writeToParcel(this, 0)
            // The count goes before the entries so the reader knows how many follow; two entries
            // write 2, then both entries.
            writeInt(rankingList.size)
            for (data in rankingList) {
                data.writeToParcel(this, 0)
            }
        }
    }
    class Creator: Parcelable.Creator<InnovateCompeteOrderRecordsData> {
        override fun createFromParcel(parcel: Parcel): InnovateCompeteOrderRecordsData {
            val my = MyInnovativeCompeteBiddingBean.CREATOR.createFromParcel(parcel)
            val rankingListSize = parcel.readInt()
            // Reads exactly rankingListSize entries in list order, and a size of zero gives an
            // empty list.
            val rankingList = MutableList(rankingListSize) { InnovateCompeteOrderData.CREATOR.createFromParcel(parcel) }
            return InnovateCompeteOrderRecordsData(my, rankingList)
        }

        override fun newArray(size: Int): Array<InnovateCompeteOrderRecordsData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android needs to find the Parcelable
         * creator.
         */
        @JvmField
        val CREATOR = Creator()
    }

}
