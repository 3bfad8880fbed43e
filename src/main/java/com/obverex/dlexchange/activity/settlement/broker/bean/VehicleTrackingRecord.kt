/*
 * Holds one vehicle tracking record as read-only fields: parties, pickup and delivery weights
 * (each as a Double plus a String), warehouse locations, grain details and order details. It
 * implements Parcelable so a record can be put into a Parcel, such as Intent extras or saved
 * state. writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel
 * rebuilds the record by reading them back in exactly that order. Because a Parcel carries no
 * field names, those two lists form one positional contract and must change together.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 车辆跟踪记录
 */
class VehicleTrackingRecord(
    /** 运输企业名称 */
    val agentInName: String? = "",
    /** 运输企业ID */
    val agentInid: String? = "",
    /** 运输企业名称 */
    val agentOutName: String? = "",
    /** 运输企业ID */
    val agentOutid: String? = "",
    /** 车行驶证 */
    val carDrilicense: String? = "",
    /** 租赁车辆ID */
    val carID: String? = "",
    /** 单位 */
    val carInUnit: Int,
    /** 入库完成时间 */
    val carIndate: String? = "--",
    /** 提货毛重 */
    val carIngross: Double,
    /** 提货毛重 */
    val carIngrossStr: String? = "",
    /** 提货净重 */
    val carInnet: Double,
    /** 提货净重 */
    val carInnetStr: String? = "",
    /** 入库质量 */
    val carInquajson: String? = "",
    /** 提货皮重 */
    val carIntare: Double,
    /** 提货皮重 */
    val carIntareStr: String? = "",
    /** 车牌号 */
    val carLicense: String? = "",
    /** 车辆姓名 */
    val carName: String? = "",
    /** 单位 */
    val carOutUnit: Int,
    /** 分货日期 */
    val carOutdate: String? = "--",
    /** 发货毛重 */
    val carOutgross: Double,
    /** 发货毛重 - 显示 */
    val carOutgrossStr: String? = "",
    /** 发货净重 */
    val carOutnet: Double,
    /** 发货净重 - 显示 */
    val carOutnetStr: String? = "",
    /** [出库分货状态] 1未分货，2已分货 */
    val carOutstate: Int,
    /** 发货皮重 */
    val carOuttare: Double,
    /** 发货皮重 - 显示 */
    val carOuttareStr: String? = "",
    /** 车手机 */
    val carPhone: String? = "",
    /** (发货仓库) 仓库详细地址 */
    val depotAddress: String? = "",
    /** (发货仓库) 仓库所在城市 */
    val depotCity: String? = "",
    /** (发货仓库) 仓库所在地区 */
    val depotCounty: String? = "",
    /** (发货仓库) 仓库名称 */
    val depotName: String? = "",
    /** (发货仓库) 仓库所在省 */
    val depotProvince: String? = "",
    /** 品种ID */
    val grainID: String? = "",
    /** 品种名称 */
    val grainTypeName: String? = "",
    /** 品种 */
    val grainVariety: String? = "",
    /** 品种名称 */
    val grainVarietyName: String? = "",
    /** 合同编号 */
    val orderContract: String? = "",
    /** 国标等级 */
    val orderGbgrade: String? = "",
    /** 粮食等级 */
    val orderGraingrade: String? = "",
    /** 订单ID */
    val orderID: String? = "",
    /** 吨数 */
    val orderNumber: Double,
    /** 分货编号 */
    val orderOrinum: String? = "",
    /** 出货编号 */
    val orderOutnum: String? = "",
    /** 年份 */
    val orderYear: String? = "",
    /** (发货仓库) 仓库详细地址 */
    val outAddress: String? = "",
    /** (发货仓库) 仓库所在城市 */
    val outCity: String? = "",
    /** (发货仓库) 仓库所在地区 */
    val outCounty: String? = "",
    /** 请求车辆的仓库ID */
    val outID: String? = "",
    /** (发货仓库) 仓库所在省 */
    val outProvince: String? = "",
    /** 盈亏 */
    val profitAndLoss: Double,
    /** 调度日期 */
    val routeDate: String? = "",
    /** 经纪人ID */
    val sellUserID: String? = "",
    /** 经纪人姓名 */
    val sellUserName: String? = "",
    /** 车主ID */
    val userID: String? = "",
    /** 车主姓名 */
    val userName: String? = ""
) : Parcelable {

    // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
    // never set.
    override fun describeContents(): Int {
        return 0
    }

    // Writes 55 values: 44 Strings, 3 Ints and 8 Doubles, in constructor parameter order. The
    // flags argument is ignored because every field is a plain value with no nested Parcelable.
    // Adding, removing or reordering a write without the matching change in createFromParcel
    // shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a nullable field that holds null arrives as null and does
        // not fall back to its "" or "--" default.
        parcel.writeString(agentInName)
        parcel.writeString(agentInid)
        parcel.writeString(agentOutName)
        parcel.writeString(agentOutid)
        parcel.writeString(carDrilicense)
        parcel.writeString(carID)
        // The Int unit fields sit between String writes. Reading one back with readString instead
        // of readInt would misalign everything after it.
        parcel.writeInt(carInUnit)
        parcel.writeString(carIndate)
        // Each weight is written twice, first the Double and then its String form. Both must be
        // kept in this Double-then-String order on the read side too.
        parcel.writeDouble(carIngross)
        parcel.writeString(carIngrossStr)
        parcel.writeDouble(carInnet)
        parcel.writeString(carInnetStr)
        parcel.writeString(carInquajson)
        parcel.writeDouble(carIntare)
        parcel.writeString(carIntareStr)
        parcel.writeString(carLicense)
        parcel.writeString(carName)
        parcel.writeInt(carOutUnit)
        parcel.writeString(carOutdate)
        parcel.writeDouble(carOutgross)
        parcel.writeString(carOutgrossStr)
        parcel.writeDouble(carOutnet)
        parcel.writeString(carOutnetStr)
        // carOutstate is written as a raw Int. Any value passes through unchanged, not only the
        // two documented states.
        parcel.writeInt(carOutstate)
        parcel.writeDouble(carOuttare)
        parcel.writeString(carOuttareStr)
        parcel.writeString(carPhone)
        parcel.writeString(depotAddress)
        parcel.writeString(depotCity)
        parcel.writeString(depotCounty)
        parcel.writeString(depotName)
        parcel.writeString(depotProvince)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeName)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyName)
        parcel.writeString(orderContract)
        parcel.writeString(orderGbgrade)
        parcel.writeString(orderGraingrade)
        parcel.writeString(orderID)
        // orderNumber is one of the eight Double slots. It sits between orderID and orderOrinum on
        // both sides.
        parcel.writeDouble(orderNumber)
        parcel.writeString(orderOrinum)
        parcel.writeString(orderOutnum)
        parcel.writeString(orderYear)
        parcel.writeString(outAddress)
        parcel.writeString(outCity)
        parcel.writeString(outCounty)
        parcel.writeString(outID)
        parcel.writeString(outProvince)
        // profitAndLoss is the last Double. After it, only Strings follow, through userName.
        parcel.writeDouble(profitAndLoss)
        parcel.writeString(routeDate)
        parcel.writeString(sellUserID)
        parcel.writeString(sellUserName)
        parcel.writeString(userID)
        parcel.writeString(userName)
    }

    // Naming the companion object CREATOR makes Kotlin emit a static field called CREATOR on the
    // class. Android looks up that field by reflection when it unparcels the type.
    companion object CREATOR : Parcelable.Creator<VehicleTrackingRecord> {
        /**
         * Rebuilds a record by calling the constructor positionally with one read per parameter. A
         * Parcel produced by writeToParcel therefore round-trips field for field, including nulls.
         */
        override fun createFromParcel(parcel: Parcel): VehicleTrackingRecord {
            // All arguments are passed, so no constructor default applies. For example, a
            // carIndate written as null is read back as null, not "--".
            return VehicleTrackingRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel calls this when reading a typed array. It returns size empty slots, all null,
         * which are then filled in one by one through createFromParcel.
         */
        override fun newArray(size: Int): Array<VehicleTrackingRecord?> {
            return arrayOfNulls(size)
        }
    }
}
