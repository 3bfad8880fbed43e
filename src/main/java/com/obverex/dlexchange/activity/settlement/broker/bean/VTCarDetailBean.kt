/*
 * Holds one vehicle's transport record: the receiving and sending agents, the car and its driver
 * documents, and two sets of weigh-bridge figures, the Out set and the In set, each with gross,
 * tare, net, unit, date, slip image and slip JSON. Every weight is kept twice, as a BigDecimal and
 * as a String, and nothing here keeps the two in step.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import java.math.BigDecimal

/**
 * Every parameter has a default, so the class can be built with no arguments; strings start empty,
 * weights and lossNumber start at BigDecimal.ZERO, and carInUnit, carOutUnit and carOutstate start
 * at -1, a value outside the unit codes 0 and 1 and the state codes 0 to 2, so it marks them as
 * unset.
 */
data class VTCarDetailBean(
    var agentInName: String = "",
    var agentInid: String = "",//: 收车人id
    var agentOutName: String = "",
    var agentOutPhone: String = "",
    var agentOutid: String = "",
    var carDriimg: String = "",//驾驶本wurl
    var carDrilicense: String = "",
    var carID: String = "",
    var carInUnit: Int = -1,//: 运输净重单位 0：公斤  1：吨 匹配这里面的
    var carIndate: String = "",//: 磅单日期（出站毛重日期）
    var carIngross: BigDecimal = BigDecimal.ZERO,//: 出站毛重
    var carIngrossStr: String = "",//: 出站毛重
    var carInimg: String = "",//: 进站毛重过磅单
    var carInnet: BigDecimal = BigDecimal.ZERO,//: 出厂净重
    var carInnetStr: String = "",//: 出厂净重
    var carInquajson: String = "",//: 出站毛重过磅单
    var carIntare: BigDecimal = BigDecimal.ZERO,//: 出站毛重皮重
    var carIntareStr: String = "",//: 出站毛重皮重
    var carLicense: String = "",
    var carName: String = "",
    var carOutUnit: Int = -1,//: 运输净重单位 0：公斤  1：吨 匹配这里面的
    var carOutdate: String = "",//: 磅单日期（出站毛重日期）
    var carOutgross: BigDecimal = BigDecimal.ZERO,//: 出站毛重
    var carOutgrossStr: String = "",//: 出站毛重
    var carOutimg: String = "",//: 出站毛重过磅单
    var carOutnet: BigDecimal = BigDecimal.ZERO,//: 出厂净重
    var carOutnetStr: String = "",//: 出厂净重
    var carOutquajson: String = "",//: 出站毛重过磅单
    var carOutstate: Int = -1,//: 特殊出站状态 0:未审核 1:审核不通过 2:审核通过
    var carOuttare: BigDecimal = BigDecimal.ZERO,//: 出站毛重皮重
    var carOuttareStr: String = "",//: 出站毛重皮重
    var carPhone: String = "",
    var carQuajson: String = "",    //磅单上传
    var carTravelimg: String = "",
    var crttime: String = "",
    var depotAddress: String = "",
    var lossNumber: BigDecimal = BigDecimal.ZERO,
    var outAddress: String = "",
    var outID: String = "",
    var routeDate: String = "",
    var carRealAddress: String = "",//车牌拍照地址

)
