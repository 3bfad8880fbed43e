/*
 * Holds the fields of one enquiry order plus its list of item beans, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object, so the two
 * methods form one format and must change together. Strings are written as strings and BigDecimal
 * amounts as Serializable objects. The nullable apartState goes as a presence flag plus a value,
 * the Boolean as an int, and the nested list as a count followed by each item's own parcel data.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so an instance can be built empty and filled in
 * later. Amounts start at BigDecimal.ZERO and the Int states at -1, except apartState, which
 * starts as null.
 */
data class TrusetEnquiryBean(
        var apartID: String = "",
        var orderID: String = "",
        var userID: String = "",
        var orderQuotedid: String = "",
        var grainName: String = "",
        var grainVariety: String = "",
        var orderGbgrade: String = "",
        var depotID: String = "",
        var orderYear: String = "",
        var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
        var orderNumber: BigDecimal = BigDecimal.ZERO,
        var orderDelnumber: BigDecimal = BigDecimal.ZERO,
        var toBeConfirmed: BigDecimal = BigDecimal.ZERO,
        var residualNumber: BigDecimal = BigDecimal.ZERO,
        var orderStartdate: String = "",
        var orderEnddate: String = "",
        var sellName: String = "",
        var apartMaxprice: BigDecimal = BigDecimal.ZERO,
        var apartMaxton: BigDecimal = BigDecimal.ZERO,
        var agentBuyprice: BigDecimal = BigDecimal.ZERO,
        var apartState: Int? = null,
        var agentSellstate: Int = -1,
        var agentBuystate: Int = -1,
        var depotName: String = "",
        var userName: String = "",
        var grainTypeName: String = "",
        var grainVarietyName: String = "",
        var nowState: String = "",
        var orderTradmarket: Int = -1,
        var multiply: String = "",
        var subtract: String = "",
        var restDealDay: String = "",
        var auctionFlag: Boolean = false,
        var list: MutableList<TrusetEnquiryItemBean> = mutableListOf()

) : Parcelable {
    /**
     * Writes every field in constructor order. Adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(apartID)
        parcel.writeString(orderID)
        parcel.writeString(userID)
        parcel.writeString(orderQuotedid)
        parcel.writeString(grainName)
        parcel.writeString(grainVariety)
        parcel.writeString(orderGbgrade)
        parcel.writeString(depotID)
        parcel.writeString(orderYear)
        // Parcel has no BigDecimal writer of its own, so the amounts travel as Serializable
        // objects and are cast back on read.
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeSerializable(orderNumber)
        parcel.writeSerializable(orderDelnumber)
        parcel.writeSerializable(toBeConfirmed)
        parcel.writeSerializable(residualNumber)
        parcel.writeString(orderStartdate)
        parcel.writeString(orderEnddate)
        parcel.writeString(sellName)
        parcel.writeSerializable(apartMaxprice)
        parcel.writeSerializable(apartMaxton)
        parcel.writeSerializable(agentBuyprice)

        // A Parcel int cannot hold null, so a 1 or 0 flag comes first: an apartState of 5 writes 1
        // then 5, while null writes only 0.
        if (apartState != null) {
            parcel.writeInt(1)
            parcel.writeInt(apartState!!)
        } else  parcel.writeInt(0)
        parcel.writeInt(agentSellstate)
        parcel.writeInt(agentBuystate)
        parcel.writeString(depotName)
        parcel.writeString(userName)
        parcel.writeString(grainTypeName)
        parcel.writeString(grainVarietyName)
        parcel.writeString(nowState)
        parcel.writeInt(orderTradmarket)
        parcel.writeString(multiply)
        parcel.writeString(subtract)
        parcel.writeString(restDealDay)
        // The Boolean is stored as 1 for true and 0 for false.
        parcel.writeInt(if (auctionFlag) 1 else 0)

        // The count goes first so the reader knows how many item records follow. Each item then
        // writes its own fields inline, with flags 0.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding TrusetEnquiryBean
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TrusetEnquiryBean> {
        override fun createFromParcel(parcel: Parcel): TrusetEnquiryBean {

            val apartID = parcel.readString()
            val orderID  = parcel.readString()
            val userID = parcel.readString()
            val orderQuotedid = parcel.readString()
            val grainName = parcel.readString()
            val grainVariety = parcel.readString()
            val orderGbgrade = parcel.readString()
            val depotID = parcel.readString()
            val orderYear = parcel.readString()
            // The cast throws if the value read is null or not a BigDecimal. That holds only while
            // the writer sends its non-null amount fields in this same order.
            val orderQuotedprice = parcel.readSerializable() as BigDecimal
            val orderNumber = parcel.readSerializable() as BigDecimal
            val orderDelnumber = parcel.readSerializable() as BigDecimal
            val toBeConfirmed = parcel.readSerializable() as BigDecimal
            val residualNumber = parcel.readSerializable() as BigDecimal
            val orderStartdate = parcel.readString()
            val orderEnddate = parcel.readString()
            val sellName = parcel.readString()
            val apartMaxprice = parcel.readSerializable() as BigDecimal
            val apartMaxton = parcel.readSerializable() as BigDecimal
            val agentBuyprice = parcel.readSerializable() as BigDecimal
            // Reads the flag first, and only a non-zero flag is followed by a stored value. A 0
            // therefore reads no value int, so the next read lands on agentSellstate.
            val apartState = if (parcel.readInt() == 0) null else parcel.readInt()
            val agentSellstate = parcel.readInt()
            val agentBuystate = parcel.readInt()
            val depotName = parcel.readString()
            val userName = parcel.readString()
            val grainTypeName = parcel.readString()
            val grainVarietyName = parcel.readString()
            val nowState = parcel.readString()
            val orderTradmarket = parcel.readInt()
            val multiply = parcel.readString()
            val subtract = parcel.readString()
            val restDealDay = parcel.readString()
            // Any non-zero int reads as true.
            val auctionFlag = parcel.readInt() != 0

            // Reads the count, then rebuilds that many items through the item bean's CREATOR, each
            // consuming what its writeToParcel produced. A count of 0 yields an empty list.
            val temp = mutableListOf<TrusetEnquiryItemBean>()
            val length = parcel.readInt()
            (0 until length).forEach {
                temp.add(TrusetEnquiryItemBean.CREATOR.createFromParcel(parcel))
            }

            // Arguments are positional and must follow the constructor's parameter order. Two
            // adjacent same-typed values swapped here would still compile and would silently
            // exchange the fields.
            return TrusetEnquiryBean(
                    apartID, orderID, userID, orderQuotedid, grainName, grainVariety, orderGbgrade,
                    depotID, orderYear, orderQuotedprice, orderNumber, orderDelnumber, toBeConfirmed,
                    residualNumber, orderStartdate, orderEnddate, sellName, apartMaxprice, apartMaxton,
                    agentBuyprice, apartState, agentSellstate, agentBuystate, depotName, userName,
                    grainTypeName, grainVarietyName, nowState, orderTradmarket, multiply, subtract,
                    restDealDay, auctionFlag, temp)
        }

        /**
         * Used by the framework to create typed arrays. Every entry starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<TrusetEnquiryBean?> {
            return arrayOfNulls(size)
        }
    }
}
