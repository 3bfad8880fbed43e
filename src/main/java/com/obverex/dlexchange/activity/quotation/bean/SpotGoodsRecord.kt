/*
 * Holds one spot-goods price and trading record and makes it Parcelable. writeToParcel and
 * createFromParcel have to list the twenty fields in the same order with the same types, because
 * values are read back by position. The nullable average price is the one exception to a plain
 * write. It is stored as an Int presence flag followed by the Double only when a value exists, and
 * the reader checks the flag before reading the Double.
 */
package com.obverex.dlexchange.activity.quotation.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 现货绑定信息
 * dataType 0:本地粮源数据 1:外地粮源数据
 */
class SpotGoodsRecord(
    val crttime: String? = "", //信息创建时间
    val dataAvgprice: Double?, //平均价
    val dataCity: String? = "", //所在地级市
    val dataCounty: String? = "", //所在县
    val dataDealnumber: Int, //成交量
    val dataGbgrade: String? = "", //国标等级
    val dataId: String? = "", //主键id
    val dataMainmaxprice: Int, //主粮源最高价
    val dataMainminprice: Int, //主粮源最小价
    val dataMaxprice: Int, //最高价
    val dataMinprice: Int,//最低价
    val dataNumber: String? = "", //挂件量
    val dataProvince: String? = "", //所在省级行政区域
    val dataRegiontype: Int, //平均价所属行政区域段 0:全国 1:产销区 2:省内 3:区域内 4:省际 5:市内 6:县内 7:区内
    val dataTrantime: String? = "", //点价流转时间
    val dataType: Int, //类型 0:本地 1:外地
    val dataYear: String? = "", //年份
    val grainID: String? = "", //粮种id
    val grainVariety: String? = "", //粮品种
    val lmdtime: String? = "" //信息更新时间
) : Parcelable {

    /**
     * The write order here is the read order in createFromParcel. Nullable strings round-trip as
     * null rather than falling back to their "" defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crttime)
        // 平均价可为空：先写入是否存在的标记
        dataAvgprice?.apply {
            // apply returns its non-null receiver, so the elvis branch runs only for null. For
            // 12.5 this writes 1 and then 12.5. For null it writes only 0, and no Double follows.
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(dataCity)
        parcel.writeString(dataCounty)
        // The deal count and the four price fields are non-null Ints, so they are written without
        // flags.
        parcel.writeInt(dataDealnumber)
        parcel.writeString(dataGbgrade)
        parcel.writeString(dataId)
        parcel.writeInt(dataMainmaxprice)
        parcel.writeInt(dataMainminprice)
        parcel.writeInt(dataMaxprice)
        parcel.writeInt(dataMinprice)
        parcel.writeString(dataNumber)
        parcel.writeString(dataProvince)
        // The region and type codes are written as raw Ints. Nothing here checks them against the
        // documented ranges, so any Int round-trips unchanged.
        parcel.writeInt(dataRegiontype)
        parcel.writeString(dataTrantime)
        parcel.writeInt(dataType)
        parcel.writeString(dataYear)
        parcel.writeString(grainID)
        parcel.writeString(grainVariety)
        parcel.writeString(lmdtime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR produces the static field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SpotGoodsRecord> {
        override fun createFromParcel(parcel: Parcel): SpotGoodsRecord {
            // The second read consumes the presence flag: a non-zero flag reads the Double that
            // follows, and 0 yields null without reading one. The 1/0 pair from writeToParcel
            // therefore restores either the price or null.
            return SpotGoodsRecord(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, which the framework fills when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<SpotGoodsRecord?> {
            return arrayOfNulls(size)
        }
    }
}
