/*
 * Describes one task-allocation waybill record, the item type held in TaskAllocationBean's records
 * list, and lets it pass between Android components as a Parcelable. writeToParcel flattens all 35
 * constructor values in constructor order, and the nested Creator rebuilds an instance by reading
 * them back in exactly that order. The static CREATOR field is what the Android framework looks up
 * to find that Creator. Any field added, removed or reordered must change the constructor,
 * writeToParcel and createFromParcel together, or values shift into the wrong properties.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * TaskAllocationRecord
 *
 * @describe 任务分配bean类
 */
class TaskAllocationRecord(
        //委托买家id
        val agentBugid: String?="",
        //委托卖家id
        val agentSellid: String?="",
        //买家用户ID
        val buyUserID: String?="",
        //买家昵称
        val buyUserName: String?="",
        //仓库编号+仓库名称
        val depotNumName: String?="",
//        仓库名称
        val depotArr: String?="",
//        仓库id
        val depotID: String?="",
//        仓库名称
        val depotName: String?="",
//        仓库编号
        val depotNumber: String?="",
//        物流标的粮食id
        val grainID: String?="",
//        物流标的粮食种类名称
        val grainTypeName: String?="",
//        粮食类别id
        val grainVariety: String?="",
//        粮食类别名称
        val grainVarietyName: String?="",
//        业务类型  1.4-7月代理物流  2.7-10月自营拉活  3.10-次年4月自营物流
        val messionType: Int,
//        合同编号
        val orderContract: String?="",
//        合同执行区域国家
        val orderCountry: String?="",
//        国标等级
        val orderGbgrade: String?="",
//        国家等级
        val orderGraingrade: String?="",
//        交易ID
        val orderID: String?="",
//        交易量（吨）
        val orderOutnum: String?="",
//        合同执行区域省份
        val orderProvince: String?="",
//        年份
        val orderYear: String?="",
//        物流ID
        val outID: String?="",
//        报价
        val outLogisprice: Double,
//        物流车牌状态:1.待装车,2.装车完成,3.粮食扣重,4.卸务完成
        val outLogisticsState: Int,
//        物流车牌ID
        val outLogisticsid: String?="",
//        0代表可以抢单，1代表抢单完成，其他甩单，取消
        val outMytake: Int,
//        数量
        val outNumber: Double,
//        日期yyyy-mm-dd hh:mi:ss
        val outOutdate: String?="",
//        当前状态:1发货中2待确认3结束
        val outStep: Int,
//        物流方式：1.带装卸  2.代上不带下 3.不带装卸
        val outTransport: Int,
//        粮食运输  0:  车  1:  船
        val outTransportStr: String?="",
//        快递物流人
        val resArr: String?="",
//        用户id
        val sellUserID: String?="",
//        卖家昵称
        val sellUserName: String?=""
) : Parcelable {
        /**
         * Returns 0 because the written values are only strings, ints and doubles, with no file
         * descriptors that would need the CONTENTS_FILE_DESCRIPTOR flag.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order is the whole format, since a Parcel stores no field names. Strings go
         * through writeString, which also accepts null, and the Int and Double properties are
         * written as primitives.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(agentBugid)
                parcel.writeString(agentSellid)
                parcel.writeString(buyUserID)
                parcel.writeString(buyUserName)
                parcel.writeString(depotNumName)
                parcel.writeString(depotArr)
                parcel.writeString(depotID)
                parcel.writeString(depotName)
                parcel.writeString(depotNumber)
                parcel.writeString(grainID)
                parcel.writeString(grainTypeName)
                parcel.writeString(grainVariety)
                parcel.writeString(grainVarietyName)
                // messionType is the 14th value and the first one that is not a string, so the
                // reader must call readInt at that same position. If it read a string there
                // instead, every later value would come from the wrong bytes.
                parcel.writeInt(messionType)
                parcel.writeString(orderContract)
                parcel.writeString(orderCountry)
                parcel.writeString(orderGbgrade)
                parcel.writeString(orderGraingrade)
                parcel.writeString(orderID)
                parcel.writeString(orderOutnum)
                parcel.writeString(orderProvince)
                parcel.writeString(orderYear)
                parcel.writeString(outID)
                // outLogisprice and outNumber are the only Double values, written 24th and 28th,
                // and each must be matched by readDouble at the same place.
                parcel.writeDouble(outLogisprice)
                parcel.writeInt(outLogisticsState)
                parcel.writeString(outLogisticsid)
                parcel.writeInt(outMytake)
                parcel.writeDouble(outNumber)
                parcel.writeString(outOutdate)
                parcel.writeInt(outStep)
                parcel.writeInt(outTransport)
                parcel.writeString(outTransportStr)
                parcel.writeString(resArr)
                parcel.writeString(sellUserID)
                parcel.writeString(sellUserName)
        }

        /**
         * Creator is the factory Android uses to turn parcel bytes back into records and to size
         * arrays of them.
         */
        class Creator : Parcelable.Creator<TaskAllocationRecord> {
                override fun createFromParcel(parcel: Parcel): TaskAllocationRecord {
                        // The arguments are positional and mirror writeToParcel one for one. For
                        // example, the 24th read is readDouble for outLogisprice and the 25th is
                        // readInt for outLogisticsState. readString can return null, so restored
                        // string fields may be null and do not fall back to the "" defaults,
                        // because a value is always passed for them.
                        return TaskAllocationRecord(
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
                                parcel.readInt(),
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
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readDouble(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * The Parcel calls this when reading a typed array of records. It gets null slots
                 * that it fills afterwards.
                 */
                override fun newArray(size: Int): Array<TaskAllocationRecord?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TaskAllocationRecord> = Creator()
        }
}
