/*
 * Holds one barter record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens all 34 constructor properties in declaration order.
 * Creator.createFromParcel reads them back in that order and passes them positionally to the
 * constructor. Any added, removed or reordered property must change both methods the same way, or
 * values shift into the wrong fields.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * 易物记录数据结构
 */
class Record(
    var depotName: String = "",//仓库
    var orderTarget: String = "",//交易品种名称
    var orderTargetprice: String = "",//交易品种编码
    var grainID: String = "",//品种ID
    var grainTypeName: String = "",
    var grainVariety: String = "",
    var grainVarietyName: String = "",
    var modelInfoType: Int = -1,  //订单状态 0：未成交，1：部分成交，2：全部成交，3：超期未成交，4：撤销
    var orderApartState: Int = -1,//待处理状态 —— 0:待处理，1:处理中，2:已处理
    var orderContract: String = "",//订单号（系统）
    var orderCountry: String = "",// 拟换粮地区
    var orderDealnumber: BigDecimal = BigDecimal.ZERO,//成交数量
    var orderDelaystate: Int = -1,
    var orderGbgrade: String = "--",//国标等级
    var orderGraingrade: String = "--",//粮油品质
    var orderID: String = "",//订单id
    var orderNumber: BigDecimal = BigDecimal.ZERO,//拟换或建议换回数量

    var totalAmount: BigDecimal = BigDecimal.ZERO,//总售粮款(分)
    var carrforwardNumber: BigDecimal = BigDecimal.ZERO,//已结转数量
    var restNumber: BigDecimal = BigDecimal.ZERO,//剩余可转
    //操作状态
    var stateStr: String = "",

    //平行订单数量
    var orderOrinum: String = "",
    //平行单成交量
    var orderOutnum: String = "",
    //对方接受状态 0-拒绝 1-未处理 3-接受 2-未发起 "4”失效
    var orderOutstate: Int = -1,
    //平行单剩余量
    var orderSurplusNumber: BigDecimal = BigDecimal.ZERO,
    var orderType: Int = -1,
    //易物完成状态
    var orderContractState: Int = -1,//0,未完成;1,已完成
    //合同品种数量
    var num: String = "",
    //年份和年度
    var orderYear: String = "",
    var sellUserID: String = "",
    var sellUserName: String = "",
    var userID: String = "",

    var outID: String = "",//外部订单
    var userName: String = ""
) : Parcelable {

    /**
     * Strings and ints go straight in, so the -1 status defaults and "--" grade defaults
     * round-trip unchanged. The Kotlin String properties are non-null, so each writeString call
     * writes a non-null value, which the readString()!! on the read side relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(depotName)
        parcel.writeString(orderTarget)
        parcel.writeString(orderTargetprice)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeName)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyName)
        parcel.writeInt(modelInfoType)
        parcel.writeInt(orderApartState)
        parcel.writeString(orderContract)
        parcel.writeString(orderCountry)
        // Parcel has no BigDecimal writer, so each BigDecimal is stored through Java
        // serialization. Reading it back needs the matching readSerializable call at the same
        // position, followed by a cast.
        parcel.writeSerializable(orderDealnumber)
        parcel.writeInt(orderDelaystate)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderGraingrade)
        parcel.writeString(orderID)
        parcel.writeSerializable(orderNumber)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(carrforwardNumber)
        parcel.writeSerializable(restNumber)
        parcel.writeString(stateStr)
        parcel.writeString(orderOrinum)
        parcel.writeString(orderOutnum)
        parcel.writeInt(orderOutstate)
        parcel.writeSerializable(orderSurplusNumber)
        parcel.writeInt(orderType)
        parcel.writeInt(orderContractState)
        parcel.writeString(num)
        parcel.writeString(orderYear)
        parcel.writeString(sellUserID)
        parcel.writeString(sellUserName)
        parcel.writeString(userID)
        parcel.writeString(outID)
        parcel.writeString(userName)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds a Record from its parcel through this factory, which is exposed as CREATOR
     * below.
     */
    class Creator : Parcelable.Creator<Record> {
        // Reads the fields in the same order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): Record {
            // Arguments are positional, so the read order must match the constructor parameter
            // order. For example, the first readSerializable is the 12th argument and fills
            // orderDealnumber. A null string from readString fails the !! with a
            // NullPointerException. A serialized value of another type fails its cast with a
            // ClassCastException.
            return Record(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null; the caller fills it in.
         */
        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = Creator()
    }
}
