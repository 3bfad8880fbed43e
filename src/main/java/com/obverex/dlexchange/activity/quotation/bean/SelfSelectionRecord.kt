/*
 * Holds one self-service grain selection search result and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the thirty constructor fields into the Parcel
 * in declaration order: twenty-four strings, five Doubles and one Int. CREATOR.createFromParcel
 * reads them back in that same order and passes them positionally to the constructor. Both
 * sequences must change together, because a Parcel stores no field names and one added, dropped or
 * reordered field shifts every later read.
 */
package com.obverex.dlexchange.activity.quotation.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 自助选粮搜索结果记录
 */
class SelfSelectionRecord(
    val buyUserID: String? = "", //买方id
    val buyUserName: String? = "", //买方用户名
    val depotArr: String? = "", //库位
    val depotID: String? = "", //企业id
    val depotName: String? = "",
    val depotNumber: String? = "",
    val grainID: String? = "",
    val grainTypeStr: String? = "",
    val grainVariety: String? = "",
    val grainVarietyStr: String? = "",
    val orderContract: String? = "",
    val orderCountry: String? = "",
    val orderGbgrade: String? = "",
    val orderGraingrade: String? = "",
    val orderID: String? = "",
    //可售签约量
    val orderNumber: Double,
    val orderOutnum: String? = "",
    val orderProvince: String? = "",
    val orderYear: String? = "",
    val outID: String? = "",
    //实测量
    val outInNumber: Double,
    val outLogisticsid: String? = "",
    val outNumber: Double,
    val outOutNumber: Double,
    val outOutdate: String? = "",
    val outStep: Int,
    val resArr: String? = "",
    //剩余补签数量
    val restNumber: Double,
    val sellUserID: String? = "",
    val sellUserName: String? = ""
) : Parcelable {

    /**
     * The order of these writes is the wire format createFromParcel depends on. Null strings pass
     * through writeString and come back as null from readString, so the "" defaults apply only
     * when a caller omits an argument, never on unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyUserID)
        parcel.writeString(buyUserName)
        parcel.writeString(depotArr)
        parcel.writeString(depotID)
        parcel.writeString(depotName)
        parcel.writeString(depotNumber)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeStr)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyStr)
        parcel.writeString(orderContract)
        parcel.writeString(orderCountry)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderGraingrade)
        parcel.writeString(orderID)
        // orderNumber, the sellable contract quantity, is a non-null Double written raw with no
        // presence flag; the other Double fields below are written the same way.
        parcel.writeDouble(orderNumber)
        parcel.writeString(orderOutnum)
        parcel.writeString(orderProvince)
        parcel.writeString(orderYear)
        parcel.writeString(outID)
        parcel.writeDouble(outInNumber)
        parcel.writeString(outLogisticsid)
        parcel.writeDouble(outNumber)
        parcel.writeDouble(outOutNumber)
        parcel.writeString(outOutdate)
        // outStep is the only Int, and the reader must use readInt at the same position, since a
        // reader of another type would misalign every later field.
        parcel.writeInt(outStep)
        parcel.writeString(resArr)
        parcel.writeDouble(restNumber)
        parcel.writeString(sellUserID)
        parcel.writeString(sellUserName)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds the static field named CREATOR to rebuild instances, and naming the companion
     * object CREATOR gives the class that static field.
     */
    companion object CREATOR : Parcelable.Creator<SelfSelectionRecord> {
        /**
         * Reads are positional: the 16th read is readDouble for orderNumber, the 26th is readInt
         * for outStep and the 28th is readDouble for restNumber, matching both the writes and the
         * constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): SelfSelectionRecord = SelfSelectionRecord(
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Supplies an empty array of the requested size for the framework to fill when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<SelfSelectionRecord?> = arrayOfNulls(size)

    }

}
