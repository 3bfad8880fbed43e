package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * 订单出库信息
 */
data class OrderOutInfor(
    var outID: String = "",
    /**
     * 对应订单ID
     */
    var orderID: String = "",
    /**
     * 自己的id
     */
    var userID: String = "",
    /**
     * 货主id
     */
    var sellUserid: String = "",
    /**
     * 仓商id
     */
    var depotUserid: String = "",
    /**
     * 推荐贸易商ID
     */
    var agentSellid: String = "",
    /**
     * 推荐农户ID
     */
    var agentBugid: String = "",
    /**
     * 过期时间
     */
    var outOutdate: String = "",
    /**
     * 申请出库时间
     */
    var outOuttime: String = "",
    /**
     * 出库吨数
     */
    var outNumber: BigDecimal = BigDecimal.ZERO,
    var outNumberStr: String = "",
    /**
     * 已出库吨数
     */
    var outOutnumber: BigDecimal = BigDecimal.ZERO,
    var outOutnumberStr: String = "",
    /**
     * 已入库吨数
     */
    var outInnumber: BigDecimal = BigDecimal.ZERO,
    var outInnumberStr: String = "",
    /**
     * 回购吨数
     */
    var outBuynumber: BigDecimal = BigDecimal.ZERO,
    var outBuynumberStr: String = "",
    /**
     * 送货省份
     */
    var outProvince: String = "",
    /**
     * 送货市
     */
    var outCity: String = "",
    /**
     * 送货区县
     */
    var outCounty: String = "",
    /**
     * 送货详细地址
     */
    var outAddress: String = "",
    /**
     * 收货人姓名
     */
    var outClientname: String = "",
    /**
     * 收货人电话
     */
    var outClientphone: String = "",
    /**
     * 证件号码
     */
    var outCardid: String = "",
    /**
     * 提货图片
     */
    var outCardimg: String = "",
    /**
     * 提货反面图片
     */
    var outCardbackimg: String = "",
    /**
     * 盐值
     */
    var outSalt: String = "",
    /**
     * 密码
     */
    var outPassword: String = "",
    /**
     * 密码状态
     */
    var outPassstate: Int = -1,
    /**
     * 密码使用日期
     */
    var outPassdate: String = "",
    /**
     * 密码尝试次数
     */
    var outPassnum: Int = -1,
    /**
     * 是否开发票（平台开票）
     */
    var outInvoice: Int = -1,
    /**
     * 开发票申请日期
     */
    var outInvoredate: String = "",
    /**
     * 开发票状态
     */
    var outInvoicestate: Int = -1,
    /**
     * 开票图片
     */
    var outInvoimg: String = "",
    /**
     * 开票备注
     */
    var outInvoremark: String = "",
    /**
     * 是否开发票to运营商
     */
    var outOpinvoicestate: Int = -1,
    /**
     * 开票图片to运营商
     */
    var outOpinvoimg: String = "",
    /**
     * 开票备注to运营商
     */
    var outOpinvoremark: String = "",
    /**
     * 是否经纪人提货0:自提1:配送2:快捷号
     */
    var outMytake: Int = -1,
    /**
     * 代办费单价
     */
    var outAgentprice: BigDecimal = BigDecimal.ZERO,
    var outAgentpriceStr: String = "",
    /**
     * 代办费资金状态
     */
    var outAgentState: Int = -1,
    /**
     * 出库费单价
     */
    var outOutprice: BigDecimal = BigDecimal.ZERO,
    var outOutpriceStr: String = "",
    /**
     * 出库费资金状态
     */
    var outOutState: Int = -1,
    /**
     * 质检要求
     */
    var outQuajson: String = "",
    /**
     * 是否需要物流
     */
    var outLogistics: Int = -1,
    /**
     * 物流承运人ID
     */
    var outLogisticsid: String = "",
    /**
     * 物流费单价
     */
    var outLogisprice: BigDecimal = BigDecimal.ZERO,
    var outLogispriceStr: String = "",
    /**
     * 物流费预估值
     */
    var outLogistotal: BigDecimal = BigDecimal.ZERO,
    var outLogistotalStr: String = "",
    /**
     * 出库合计费用预估值
     */
    var total: BigDecimal = BigDecimal.ZERO,
    var totalStr: String = "",
    /**
     * 是否需要配送0:否1:是
     */
    var outTransport: Int = -1,
    /**
     * 是否已完成以下完成步骤
     */
    var outStep: Int = -1,
    /**
     * 1货主2运营商
     */
    var outVerifytwo: Int = -1,
    /**
     * 状态
     */
    var outState: Int = -1,
    var crttime: String = "",
    var lmdtime: String = "",
    var userName: String = "",
    var userOrgName: String = "",
    var userType: Int = -1,
    var sellUserName: String = "",
    var grainVarietyName: String = "",
    var grainTypeName: String = "",
    var grainID: String = "",
    /**
     * 目标农户,多个逗号隔开
     */
    var orderTarget: String = "",
    /**
     * 合同价格
     */
    var orderTargetprice: String = "",
    /**
     * 品种id
     */
    var grainVariety: String = "",
    /**
     * 等级
     */
    var orderGbgrade: String = "",
    /**
     * 粮食等级
     */
    var orderGraingrade: String = "",
    /**
     * 年份
     */
    var orderYear: String = "",
    /**
     * 仓库名称
     */
    var depotName: String = "",
    var depotNumber: String = "",
    var depotNum: String = "",
    var depotNumName: String = "",
    /**
     * 仓库地址
     */
    var depotAddress: String = "",
    /**
     * 源码
     */
    var orderOrinum: String = "",
    /**
     * 合同编号
     */
    var orderContract: String = "",
    /**
     * 输出编号
     */
    var orderOutnum: String = "",
    /**
     * 总货量
     */
    var orderNumber: BigDecimal = BigDecimal.ZERO,
    var orderNumberStr: String = "",
    /**
     * 已成交量
     */
    var orderDealnumber: BigDecimal = BigDecimal.ZERO,
    var orderDealnumberStr: String = "",
    /**
     * 剩余库存吨数
     */
    var orderSurplusNumber: BigDecimal = BigDecimal.ZERO,
    var orderSurplusNumberStr: String = "",
    /**
     * 剩余交易量
     */
    var orderRestNumber: BigDecimal = BigDecimal.ZERO,
    var orderRestNumberStr: String = "",
    var userRole: String = "",

    var outOutstarttime: String = "",
    var outInendtime: String = "",
    /**
     * 是否经纪人给货主首发状态
     */
    var outMytakeOutstate: Int = -1,
    /**
     * 是否经纪人给粮贩首发状态
     */
    var outMytakeInstate: Int = -1,
    /**
     * 联系人经纬度
     */
    var outLongitudeLatitude: String = "",
    /**
     * 分配的量
     */
    var carrforwardNumber: BigDecimal = BigDecimal.ZERO,
    var totalAmount: BigDecimal = BigDecimal.ZERO
)
