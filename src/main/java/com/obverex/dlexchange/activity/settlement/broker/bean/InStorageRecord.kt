/*
 * Carries one warehouse-entry record between Android components by flattening its thirty-one
 * constructor values into a Parcel and rebuilding it from one. writeToParcel and
 * CREATOR.createFromParcel form a pair: the writer emits the values in constructor order, and the
 * reader reads them back in the same order and passes them to the constructor by position. Nothing
 * in the stream names a value, so adding, removing or reordering a property means changing the
 * constructor, the writer and the reader together. Nullable strings go through writeString and
 * readString, which carry null, so a null property stays null after the round trip.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 入库记录
depotArr{}	库点信息

 */
class InStorageRecord(
       val buyUserID: String? = "",//	入库方id
       val buyUserName: String? = "",//	入库方名称
       val depotNumName: String? = "",//	库点负责人姓名
       val depotArr: String? = "",//	库点信息
       val depotID: String? = "",//	库点编号

       val depotName: String? = "",//	库点名称
       val depotNumber: String? = "",//	库点编号
       val grainID: String? = "",//	粮源id（为元素组长度为组合粮源订单类型）
       val grainTypeStr: String? = "",//	粮源类型

       val grainVariety: String? = "",//	玉米
       val grainVarietyStr: String? = "",//	品种（为元素组长度为组合粮源订单品种）
       val orderContract: String? = "",//	订单合同号
       val orderCountry: String? = "",//	订单所在地区：市

       val orderGbgrade: String? = "",//	国标等级
       val orderGraingrade: String? = "",//	交易等级
       val orderID: String? = "",//	订单id
       val orderNumber: Double,//	订单原始总数量

       val orderOutnum: String? = "",//	订单外部合同号
       val orderProvince: String? = "",//	订单所在地区：省
       val orderYear: String? = "",//	订单年份
       val outID: String? = "",//	出库id

       val outInNumber: Double,//	入库数量（kg）
       val outLogisticsid: String? = "",//	物流id
       val outNumber: Double,//	出库数量（kg）
       val outOutNumber: Double,//	出库方已出库数量（kg）

       val outOutdate: String? = "",//	出库日期（YYYY-MM-DD）
       val outStep: Int,//	出库流程
       val resArr: String? = "",//	期货仓单数量（为元素组长度为组合期货仓单）
       val restNumber: Double,//	期货仓单数量(eg:火炬仓单数量)

        val sellUserID: String? = "",//	出库方id
       val sellUserName: String? = ""//	出库方名称
) : Parcelable {

    /**
     * Writes 26 strings, 4 doubles and 1 int, one per property, in the order they are declared.
     * The order and the type of each call must match the reads in createFromParcel one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buyUserID)
        dest.writeString(buyUserName)
        dest.writeString(depotNumName)
        dest.writeString(depotArr)

        dest.writeString(depotID)
        dest.writeString(depotName)
        dest.writeString(depotNumber)
        dest.writeString(grainID)

        dest.writeString(grainTypeStr)
        dest.writeString(grainVariety)
        dest.writeString(grainVarietyStr)
        dest.writeString(orderContract)

        dest.writeString(orderCountry)
        dest.writeString(orderGbgrade)
        dest.writeString(orderGraingrade)
        dest.writeString(orderID)

        // orderNumber is the 17th value written. It has no default, so it is always a plain
        // double, and the reader takes it with readDouble right after the 16 leading strings.
        dest.writeDouble(orderNumber)
        dest.writeString(orderOutnum)
        dest.writeString(orderProvince)
        dest.writeString(orderYear)

        dest.writeString(outID)
        dest.writeDouble(outInNumber)
        dest.writeString(outLogisticsid)
        dest.writeDouble(outNumber)

        dest.writeDouble(outOutNumber)
        dest.writeString(outOutdate)
        // outStep is the only Int. writeInt here is paired with readInt at the same position,
        // between the reads for outOutdate and resArr.
        dest.writeInt(outStep)
        dest.writeString(resArr)

        dest.writeDouble(restNumber)
        dest.writeString(sellUserID)
        dest.writeString(sellUserName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android's Parcel
         * looks for it when it rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InStorageRecord> = object : Parcelable.Creator<InStorageRecord> {
            // Fills the constructor by position. For example, the 22nd read is readDouble into
            // outInNumber, which was written just after outID.
            override fun createFromParcel(source: Parcel): InStorageRecord = InStorageRecord(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readDouble(),

                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    source.readDouble(),
                    source.readString(),
                    source.readDouble(),
                    source.readDouble(),

                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readDouble(),

                    source.readString(),
                    source.readString()
            )

            // Returns an array of the requested size with every slot null. Parcel fills these
            // slots when it reads a typed array of records.
            override fun newArray(size: Int): Array<InStorageRecord?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 marks that the flattened form holds no file descriptors, since only strings,
     * doubles and an int are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
