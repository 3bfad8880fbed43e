/*
 * Holds one outbound grain-stock task's order, grain, trading user, client, depot and quantity
 * data, and makes it Parcelable so Android can pass it between components. writeToParcel writes
 * the seventeen strings and then the quantity, and the secondary constructor reads them back in
 * that same order. CREATOR calls that constructor. Adding or reordering a field means changing
 * both sides together.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MyTaskBean(
        var orderID: String = "",//订单编号
        var outID: String = "",//出库编号

        var orderOutnum: String = "",//订单号码
        var outOutdate: String = "",//出库时间

        var grainID: String = "",//粮食种类ID（原）
        var grainTypeStr: String = "",//粮食类型

        var grainVariety: String = "",//粮食品种ID（原）

        var grainVarietyStr: String = "",//粮食品种

        var sellUserID: String = "",//挂单人ID
        var sellUserName: String = "", //挂单人

        var buyUserID: String = "",//接单人ID
        var buyUserName: String = "", //接单人

        var outClientname: String = "",//客户名称
        var orderGraingrade: String = "",//等级
        var depotNumber: String = "",//仓库ID
        var depotNumName: String = "",//仓库名称
        var orderYear: String = "",//货物年份
        var outNumber: BigDecimal = BigDecimal.ZERO //货物数量
) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them. The quantity comes last
     * through readSerializable and is cast to BigDecimal, so the parcel must come from
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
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
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        parcel.writeString(outID)
        parcel.writeString(orderOutnum)
        parcel.writeString(outOutdate)
        parcel.writeString(grainID)
        parcel.writeString(grainTypeStr)
        parcel.writeString(grainVariety)
        parcel.writeString(grainVarietyStr)
        parcel.writeString(sellUserID)
        parcel.writeString(sellUserName)
        parcel.writeString(buyUserID)
        parcel.writeString(buyUserName)
        parcel.writeString(outClientname)
        parcel.writeString(orderGraingrade)
        parcel.writeString(depotNumber)
        parcel.writeString(depotNumName)
        parcel.writeString(orderYear)
        // Parcel has no BigDecimal writer, so the quantity goes through Java serialization. It
        // must stay last to match the constructor's final read.
        parcel.writeSerializable(outNumber)
    }

    override fun describeContents(): Int {
        // Zero declares that the contents hold no file descriptors.
        return 0
    }

    /**
     * The Android framework finds this companion through its CREATOR name when it rebuilds
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyTaskBean> {
        override fun createFromParcel(parcel: Parcel): MyTaskBean {
            return MyTaskBean(parcel)
        }

        override fun newArray(size: Int): Array<MyTaskBean?> {
            // Returns a null-filled array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
