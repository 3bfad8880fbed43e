/*
 * Holds one agent depot order as a mutable data class and lets Android carry it between components
 * inside a Parcel. writeToParcel writes every constructor property in declaration order, and
 * Creator.createFromParcel reads them back by position straight into the constructor, so the two
 * lists must match one for one in order and in read/write kind. Adding, removing or reordering a
 * value on one side shifts every later value on the other side. Nullable Ints carry a 1/0 presence
 * marker before the value, BigDecimals go through Java serialization, and the Boolean is sent as
 * an int. The companion CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property has a default, so a partial constructor call or an empty object still builds.
 * Ints mostly default to -1, Strings to "", and BigDecimals either to null (declared nullable) or
 * to BigDecimal.ZERO (declared non-null). Because this is a data class, equals, hashCode, copy and
 * toString cover all of these constructor properties, so two orders with the same values compare
 * equal. Many amounts appear twice, once as a BigDecimal and once as a matching String property,
 * and each of the pair is parcelled separately.
 */
data class AgentDepotOrder(
        var orderID: String = "",
        var orderType: Int? = -1,
        var userID: String = "",
        var userName: String = "",
        var userAccount: String = "",
        var agentID: String = "",
        var sellUserID: String = "",
        var sellUserName: String = "",
        var sellUserAccount: String = "",
        var buyUserID: String = "",
        var buyUserName: String = "",
        var buyUserAccount: String = "",
        var orderBugprice: BigDecimal? = null,
        var orderBugpriceStr: String = "",
        var orderContract: String = "",
        var orderTarget: String = "",
        var orderTargetprice: BigDecimal? = null,
        var orderTargetpriceStr: String = "",
        var orderGbgrade: String = "",
        var orderStartdate: String = "",
        var orderEnddate: String = "",
        var orderQuotedID: String = "",
        var orderQuotedprice: BigDecimal? = null,
        var orderQuotedpriceStr: String = "",
        var orderMinprice: BigDecimal? = null,
        var orderMinpriceStr: String = "",
        var orderMinton: BigDecimal? = null,
        var orderMintonStr: String = "",
        var grainID: String = "",
        var grainTypeStr: String = "",
        var grainVariety: String = "",
        var grainVarietyStr: String = "",
        var orderCountry: String = "",
        var orderProvince: String = "",
        var orderCity: String = "",
        var orderCounty: String = "",
        var depotID: String = "",
        var depotName: String = "",
        var depotNumber: String = "",
        var depotNum: String = "",
        var depotNumName: String = "",
        var depotNumAddress: String = "",
        var depotNumAddressInfo: String = "",
        var orderNumber: BigDecimal? = null,
        var orderNumberStr: String = "",
        var orderDealnumber: BigDecimal? = null,
        var orderDealnumberStr: String = "",
        var orderRestNumber: BigDecimal? = null,
        var orderRestNumberStr: String = "",
        var restDealDay: String = "",
        var orderPacktype: Int = -1,
        var outNumber: BigDecimal = BigDecimal.ZERO,
        var orderYear: String = "",
        var orderDelaymoreday: Int? = null,
        var orderOriginalimg: String = "",
        var orderQualityimg: String = "",
        var orderStockoutimg: String = "",
        var orderOtherimg: String = "",
        var orderDotype: Int = -1,
        var orderTradmarket: Int = 0,
        var orderState: Int = -1,
        var orderVerifyremark: String = "",
        var orderQuajson: String = "",
        var crttime: String = "",
        var lmdtime: String = "",
        var orderOrinum: String = "",
        var totalAmount: BigDecimal = BigDecimal.ZERO,
        var carrforwardNumber: BigDecimal = BigDecimal.ZERO,
        var multiply: String = "",
        var subtract: String = "",
        var optional: String = "",
        var belongToUser: Int = -1,
        var orderGraingrade: String = "",
        var orderOutnum: String = "",
        var outDay: Int = -1,
        var grainStorageType: Int = 1,
        var orderSpecial: Int = 1,
        var orderSpecialTradtime: String = "",
        var orderNowState: Int = -1,
        var orderApartstate: Int = -1,
        var modelInfoType: Int = -1,
        var countDown: String = "",
        var endCountDownTime: String = "",
        var canCancelOrder: Int = 2,
        var orderSerfee: BigDecimal = BigDecimal.ZERO,
        var orderSerfeeStr: String = "",
        var orderSaagreenumber: BigDecimal = BigDecimal.ZERO,
        var orderSaagreenumberStr: String = "",
        var orderModfiyfield: String = "",                          //订单修改项
        var specialOrderUserCount: Long = 0,                    //我的特殊交易订单当前报名人数
        var dealPriceStr : String = "",                           //成交单价
        var myPriceStr : String = "",                             //我的报价
        var cancelTime: String = "",
        var promiseQuotation: BigDecimal = BigDecimal.ZERO,
        var depositAddprice: BigDecimal = BigDecimal.ZERO,
        var grainTypeDepositAddprice: BigDecimal = BigDecimal.ZERO,
        var grainVarietyDepositAddprice: BigDecimal = BigDecimal.ZERO,
        var latestQuotation: BigDecimal = BigDecimal.ZERO,          //   当前价格
        var auctionFlag: Boolean = false,
        var specialTradState: Int = 0,                              //  订单交易状态
        var isChoose: String =  "",
        var storehouseName: String = ""

) : Parcelable {

    // Writes the properties strictly in constructor order, because createFromParcel rebuilds the
    // object by passing reads positionally to that constructor. The flags argument is not
    // consulted, so every write context produces the same layout.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        // A nullable Int cannot go through writeInt directly, so a marker is written first. For
        // example, orderType = 3 writes the ints 1 then 3, while null writes only 0. The reader
        // mirrors this with "if (readInt() != 0) readInt() else null". The default -1 is not null,
        // so it travels as 1, -1.
        orderType?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run{
            parcel.writeInt(0)
        }
        parcel.writeString(userID)
        parcel.writeString(userName)
        parcel.writeString(userAccount)
        parcel.writeString(agentID)
        parcel.writeString(sellUserID)
        parcel.writeString(sellUserName)
        parcel.writeString(sellUserAccount)
        parcel.writeString(buyUserID)
        parcel.writeString(buyUserName)
        parcel.writeString(buyUserAccount)
        // The nullable BigDecimals use writeSerializable. On the reading side each is cast to
        // BigDecimal?, so a null value is expected to come back as null rather than as zero.
        parcel.writeSerializable(orderBugprice)
        parcel.writeString(orderBugpriceStr)
        parcel.writeString(orderContract)
        parcel.writeString(orderTarget)
        parcel.writeSerializable(orderTargetprice)
        parcel.writeString(orderTargetpriceStr)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderStartdate)
        parcel.writeString(orderEnddate)
        parcel.writeString(orderQuotedID)
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeString(orderQuotedpriceStr)
        parcel.writeSerializable(orderMinprice)
        parcel.writeString(orderMinpriceStr)
        parcel.writeSerializable(orderMinton)
        parcel.writeString(orderMintonStr)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeStr)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyStr)
        parcel.writeString(orderCountry)
        parcel.writeString(orderProvince)
        parcel.writeString(orderCity)
        parcel.writeString(orderCounty)
        parcel.writeString(depotID)
        parcel.writeString(depotName)
        parcel.writeString(depotNumber)
        parcel.writeString(depotNum)
        parcel.writeString(depotNumName)
        parcel.writeString(depotNumAddress)
        parcel.writeString(depotNumAddressInfo)
        parcel.writeSerializable(orderNumber)
        parcel.writeString(orderNumberStr)
        parcel.writeSerializable(orderDealnumber)
        parcel.writeString(orderDealnumberStr)
        parcel.writeSerializable(orderRestNumber)
        parcel.writeString(orderRestNumberStr)
        parcel.writeString(restDealDay)
        parcel.writeInt(orderPacktype)
        // outNumber is non-null here, and the reader casts its slot with a non-null "as
        // BigDecimal". The same applies to the other ZERO-defaulted amounts further down.
        parcel.writeSerializable(outNumber)
        parcel.writeString(orderYear)
        // This uses the same presence-marker scheme as orderType: 1 followed by the value when
        // set, or a lone 0 when null. Writing 0 for null and nothing else keeps the stream aligned
        // with the reader, which only reads a second int when the marker is non-zero.
        orderDelaymoreday?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run {
            parcel.writeInt(0)
        }
        parcel.writeString(orderOriginalimg)
        parcel.writeString(orderQualityimg)
        parcel.writeString(orderStockoutimg)
        parcel.writeString(orderOtherimg)
        parcel.writeInt(orderDotype)
        parcel.writeInt(orderTradmarket)
        parcel.writeInt(orderState)
        parcel.writeString(orderVerifyremark)
        parcel.writeString(orderQuajson)
        parcel.writeString(crttime)
        parcel.writeString(lmdtime)
        parcel.writeString(orderOrinum)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(carrforwardNumber)
        parcel.writeString(multiply)
        parcel.writeString(subtract)
        parcel.writeString(optional)
        parcel.writeInt(belongToUser)
        parcel.writeString(orderGraingrade)
        parcel.writeString(orderOutnum)
        parcel.writeInt(outDay)
        parcel.writeInt(grainStorageType)
        parcel.writeInt(orderSpecial)
        parcel.writeString(orderSpecialTradtime)
        parcel.writeInt(orderNowState)
        parcel.writeInt(orderApartstate)
        parcel.writeInt(modelInfoType)
        parcel.writeString(countDown)
        parcel.writeString(endCountDownTime)
        parcel.writeInt(canCancelOrder)
        parcel.writeSerializable(orderSerfee)
        parcel.writeString(orderSerfeeStr)
        parcel.writeSerializable(orderSaagreenumber)
        parcel.writeString(orderSaagreenumberStr)
        parcel.writeString(orderModfiyfield)
        // specialOrderUserCount is a Long, so it must stay paired with readLong. Reading it with
        // readInt would consume only part of it and misalign every later field.
        parcel.writeLong(specialOrderUserCount)
        parcel.writeString(dealPriceStr)
        parcel.writeString(myPriceStr)
        parcel.writeString(cancelTime)
        parcel.writeSerializable(promiseQuotation)
        parcel.writeSerializable(depositAddprice)
        parcel.writeSerializable(grainTypeDepositAddprice)
        parcel.writeSerializable(grainVarietyDepositAddprice)
        parcel.writeSerializable(latestQuotation)
        // The Boolean is encoded as 1 or 0. The reader uses "readInt() != 0", so any non-zero
        // value would also come back as true.
        parcel.writeInt(if (auctionFlag)1 else 0)
        parcel.writeInt(specialTradState)
        parcel.writeString(isChoose)
        // This is the last value written, and it matches the final readString in createFromParcel.
        // New properties need a write appended here and a read appended at the same position
        // there.
        parcel.writeString(storehouseName)
    }

    // Returns 0 because no property holds a file descriptor that would need the
    // CONTENTS_FILE_DESCRIPTOR flag.
    override fun describeContents() = 0

    // Rebuilds orders from parcels. The framework reaches it through the companion CREATOR field
    // rather than by constructing it directly.
    class Creator : Parcelable.Creator<AgentDepotOrder> {
        /**
         * Each constructor argument is a read call made in sequence on the parcel, so argument
         * position alone decides which written value lands in which property. For example, the
         * second argument takes the orderType marker and its optional value before the third
         * argument reads userID. The positions that apply !! to readString throw a
         * NullPointerException if the parcel holds a null string at that slot. The non-null
         * BigDecimal casts fail with an exception in the same case.
         */
        override fun createFromParcel(`in`: Parcel): AgentDepotOrder {
            // with(`in`) makes the parcel the receiver, so the bare readString, readInt and
            // readSerializable calls below all consume from this one parcel in order.
            with(`in`) {
                return AgentDepotOrder(
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readSerializable() as BigDecimal?,
                        readString(),
                        readString(),
                        readInt(),
                        readSerializable() as BigDecimal,
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readInt(),
                        readString()!!,
                        readInt(),
                        readInt(),
                        readInt(),
                        readString()!!,
                        readString(),
                        readInt(),
                        readSerializable() as BigDecimal,
                        readString()!!,
                        readSerializable() as BigDecimal,
                        readString()!!,
                        readString(),
                        readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readInt()!=0,
                        readInt(),
                        readString(),
                        readString()
                )
            }
        }

        /**
         * Gives the framework a typed array of the requested size with every slot null, which is
         * why the element type is nullable.
         */
        override fun newArray(size: Int): Array<AgentDepotOrder?> {
            return arrayOfNulls(size)
        }

    }

    // Android finds a Parcelable's creator through a static field named CREATOR. The companion
    // object supplies that field, and one shared Creator instance serves every read.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentDepotOrder> = Creator()
    }
}
