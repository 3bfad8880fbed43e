package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and a record
 * can be built with no fields set. All fields but carRealAddress are nullable and may hold null
 * despite their non-null defaults. carIndate and carOutdate default to "--" rather than empty, so
 * an unset date shows as a dash. Weights and quantities are kept as strings, so they must be
 * parsed before any arithmetic.
 */
data class  CarSearchRecord (
    var agentInName:String? = "",//入库经纪人名字
    var agentInid:String? = "",// 入库经纪人档口号码
    var agentOutName: String? = "",//出仓经纪人名字
    var agentOutid: String? = "",//出仓经纪人档口号码
    var carDrilicense:String? = "",//驾照号
    var carID: String? = "",//车的ID
    var carIndate:String? = "--",//入库日期
    var carIngross:String? = "",//入库车皮总量
    var carInnet:String? = "",//入仓净量
    var carInquajson:String? = "",//入库质检信息
    var carInstate: Int? = 0,//入库车辆状态
    var carIntare:String? = "",//入库皮重
    var carLicense:String? = "",//车牌号
    var carName:String? = "",//车主名称
    var carOutdate: String? = "--", //出仓日期
    var carOutgross:String? = "",//出仓车皮总量
    var carOutnet:String? = "",//出仓净量
    var carOutstate: Int? = 0,//出仓车辆状态
    var carOuttare:String? = "",//出仓皮重
    var carPhone:String? = "",//车主手机号码
    var depotAddress:String? = "",//订单委托详细地址
    var depotCity:String? = "",//入仓委托所在市
    var depotCounty:String? = "",//入仓委托所在县
    var depotName:String? = "",//仓库名称
    var depotProvince:String? = "", //入仓委托所在仓库省份
    var grainID: String? = "",//种类ID
    var grainTypeName:String? = "",//种类名称
    var grainVariety:String? = "",//品种ID
    var grainVarietyName:String? = "",//品种名称
    var orderContract:String? = "",//订单合同号
    var orderGbgrade:String? = "",//订单gb等级
    var orderGraingrade:String? = "",//订单交割等级
    var orderID: String? = "",//订单ID
    var orderNumber:String? = "",//订单号码
    var orderOrinum:String? = "",//订单委托入库量
    var orderOutnum:String? = "",//订单委托出库量
    var orderYear:String? = "",//订单年份
    var outAddress: String? = "",//货主出仓地址
    var outCity: String? = "",//库存所在地 市
    var outCounty: String? = "",//库存所在地县
    var outID: String? = "", //选择委托ID
    var outProvince: String? = "",//库存所在地省份
    var profitAndLoss: String? = "", //盈亏
    var routeDate: String? = "", //运输的时间
    var sellUserID : String? = "",   //交易人的id
    var sellUserName: String? = "",   //交易人的名字
    var userID: String? = "",
    var userName: String? = "",
    var carRealAddress: String = ""

)
