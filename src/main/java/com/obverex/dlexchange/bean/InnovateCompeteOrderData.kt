package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Order record with an empty or zero default for every field. It implements Parcelable so a whole
 * order can travel between Android components in an Intent or Bundle. The field order here must
 * match both writeToParcel and createFromParcel, because values are matched only by position.
 */
data class InnovateCompeteOrderData(

        var userID: String = "",
        var orderId: String = "",
        var orderQuotedid: String = "",//报价单编号

        var grainID: String = "",
        var grainTypeName: String = "",

        var grainVariety: String = "",//品种代码
        var grainVarietyName: String = "",

        var orderGbgrade: String = "",//等级代码
        var orderYear: String = "",

        var userName: String = "",//报价人
        var depotName: String = "",//存放仓库

        var orderNumber: BigDecimal = BigDecimal.ZERO,//数量
        var orderQuotedprice: BigDecimal = BigDecimal.ZERO,//报价单价

        var depositAddprice: BigDecimal = BigDecimal.ZERO,//实际升贴水
        var grainTypeDepositAddprice: BigDecimal = BigDecimal.ZERO,//粮种升贴水
        var grainVarietyDepositAddprice: BigDecimal = BigDecimal.ZERO,

        var latestQuotation: BigDecimal = BigDecimal.ZERO,//已报价格
        var optional: String = "",//已报次数

        var auctionFlag: Boolean = false,//是否是最新的卖单最高价出价（这里的卖单指的是卖方）
        var promiseQuotation: BigDecimal = BigDecimal.ZERO,//保证金
        var myQuotation: BigDecimal = BigDecimal.ZERO,//自己的出价
        var orderStartdate: String = "",
        var orderEnddate: String = "",
        var multiply: String = "",
        var subtract: String = "",
        var countDown: String = "",
        var endCountDownTime: String = "",
        var crttime: String = "",
        var orderSerfee: BigDecimal = BigDecimal.ZERO,//总运价(元/吨)
        var orderSerfeeStr: String = "",//运价描述
        var orderSpecial: Int = 1,//竞拍状态
        var orderSpecialTradtime: String = ""
) : Parcelable {

    // Writes every constructor property in declaration order. There is no tag or length, so
    // adding, removing or reordering a field means making the same change here, in the constructor
    // and in createFromParcel, or later values will be read into the wrong fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userID)
        parcel.writeString(orderId)
        parcel.writeString(orderQuotedid)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeName)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyName)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderYear)
        parcel.writeString(userName)
        parcel.writeString(depotName)
        // Parcel has no BigDecimal writer, so amounts go through Java serialization with
        // writeSerializable; on the read side each one comes back as Serializable and is cast to
        // BigDecimal.
        parcel.writeSerializable(orderNumber)
        parcel.writeSerializable(orderQuotedprice)
        parcel.writeSerializable(depositAddprice)
        parcel.writeSerializable(grainTypeDepositAddprice)
        parcel.writeSerializable(grainVarietyDepositAddprice)
        parcel.writeSerializable(latestQuotation)
        parcel.writeString(optional)
        // The Boolean is stored as an int. For example, true writes 1, and reading 1 != 0 gives
        // true again; any nonzero int would also read back as true.
        parcel.writeInt(if (auctionFlag) 1 else 0)
        parcel.writeSerializable(promiseQuotation)
        parcel.writeSerializable(myQuotation)
        parcel.writeString(orderStartdate)
        parcel.writeString(orderEnddate)
        parcel.writeString(multiply)
        parcel.writeString(subtract)
        parcel.writeString(countDown)
        parcel.writeString(endCountDownTime)
        parcel.writeString(crttime)
        parcel.writeSerializable(orderSerfee)
        parcel.writeString(orderSerfeeStr)
        // The status is written as a raw int, so the default of 1 survives the round trip
        // unchanged.
        parcel.writeInt(orderSpecial)
        parcel.writeString(orderSpecialTradtime)
    }

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android's
    // Parcelable machinery looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<InnovateCompeteOrderData> {
        override fun createFromParcel(parcel: Parcel): InnovateCompeteOrderData {
            // Reads the 32 values in exactly the sequence writeToParcel wrote them and passes them
            // positionally to the primary constructor. Each read must have the same type as its
            // write (string, serializable or int), or the parcel cursor drifts and later fields
            // come back wrong.
            return InnovateCompeteOrderData(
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
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString())
        }

        /**
         * Supplies a correctly typed array of the requested size, with every slot null, for when a
         * Parcel reads an array of these orders.
         */
        override fun newArray(size: Int): Array<InnovateCompeteOrderData?> {
            return arrayOfNulls(size)
        }
    }

}
