package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * 历史 推荐调节记录列表数据
 * @param resArr 远期调节 寄售仓库下拉列表
 */
@Parcelize
data class HistoryInquireRecord(
        var buyUserID: String = "",//买方会员id
        var buyUserName: String = "",//买方会员名称
        var depotArr: String = "",//仓库列表
        var depotID: String = "",//仓库id
        var depotName: String = "",//仓库名称
        var depotNumber: String = "",//仓库数量
        var depotNumName: String = "",//仓库名称
        var grainID: String = "",//粮食类型ID
        var grainTypeStr: String = "",//粮食类型
        var grainVariety: String = "",//粮食品种ID
        var grainVarietyStr: String = "",//粮食品种
        var lossNumber: String = "",//最大耗损数量
        var orderContract: String = "",//挂牌合同号
        var orderCountry: String = "",//产地
        var orderGbgrade: String = "",//品质指标
        var orderGraingrade: String= "",//粮食等别
        var orderID: String = "",//挂牌订单ID
        var orderOutnum: String = "",//挂牌总数量
        var orderProvince: String = "",//产地ID
        var orderYear: String = "",//年份
        var outID: String = "",//推荐调节记录ID
        var outInendtime: String = "",//入库时间
        var outNumber: Double = 0.0,//手续费
        var totalAmount: BigDecimal = BigDecimal.ZERO,//货物总金额
        var outOutdate: String = "",//出库时间
        var outOutstarttime: String = "",//出库起始时间
        var outState: Int = -1,//状态 0:待撮合 3:不推荐 2:推荐成功 1:推荐中 4:已忽略
        var resArr: String = "",//远期调节 寄售仓库下拉列表
        var sellUserID: String = "",//卖方会员ID
        var sellUserName: String = "" //卖方会员名称
) : Parcelable
