/*
 * Holds one vehicle record as a mutable data class covering the two parties, addresses, inbound
 * and outbound weights, images, quality info, prices, times and state flags, with every value kept
 * as a String.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Every property has a default, so the class can be built with no arguments. Each gross, net and
 * tare weight has a matching Str property that starts as "--" instead of "", so an unset Str value
 * reads as a dash. As a data class, its equality, hashCode and copy cover all of these properties.
 */
data class WCCarDetailBean(
    var agentInid: String = "",
    var agentOutName: String = "",//易货方
    var agentInName: String = "",//入库方
    var agentOutid: String = "",
    var carBuystate: String = "",//支付状态
    var carCurrentstate: String = "",//当前状态
    var carDriimg: String = "",
    var carDrilicense: String = "",
    var carID: String = "",
    var carInUnit: String = "",//计价单位
    var carIncomplete: String = "",
    var carIndate: String = "",//入库时间
    var depotAddress: String = "",
    var outAddress: String = "",
    var carRealAddress: String = "",
    var carIngross: String = "",//入库毛重
    var carIngrossStr: String = "--",
    var carInimg: String = "",//入库车辆图片
    var carInnet: String = "",//入库净重
    var carInnetStr: String = "--",
    var carInquajson: String = "",//入库质检信息
    var carInstate: String = "",
    var carIntare: String = "",//入库扣杂
    var carIntareStr: String = "--",
    var carLicense: String = "",//车牌号
    var carLogisprice: String = "",//物流单价
    var carName: String = "",
    var carOutUnit: String = "",//报价单位
    var carOutcomplete: String = "",
    var carOutdate: String = "",//提货时间
    var routeDate: String = "",
    var carOutgross: String = "",//提货毛重
    var carOutgrossStr: String = "--",
    var carOutimg: String = "",//提货车辆图片
    var carOutnet: String = "",//提货净重
    var carOutnetStr: String = "--",
    var carOutquajson: String = "",//提货质检信息
    var carOutstate: String = "",
    var carOuttare: String = "",//提货扣杂
    var carOuttareStr: String = "--",
    var carOvertime: String = "",//完成时间
    var carPhone: String = "",
    var carQuajson: String = "",
    var carQualityprice: String = "",//质量单价
    var carState: String = "",//车辆状态
    var carTravelimg: String = "",
    var crttime: String = "",//创建时间
    var lossNumber: String = "",
    var outID: String = ""
)
