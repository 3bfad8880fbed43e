/*
 * Holds one vehicle record as a single Kotlin data class: dimensions, weights, coded attributes,
 * owner contact details and document or photo images. Most image fields come in pairs, one plain
 * field and one with a Url suffix, while the two driverLicense image fields have no Url partner.
 * Every property is a var with a default, so the record can be built empty and filled in field by
 * field.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import java.math.BigDecimal

/**
 * Because every parameter has a default, the JVM also gets a no-argument constructor. The Int
 * codes start at -1, the decimals at zero and the strings empty, so an unset field reads as one of
 * those values. Being a data class, equals, hashCode, copy and toString cover all these
 * properties, and mutating a var after the object is placed in a hashed collection changes its
 * hash.
 */
data class MappingCarInfo(
        var auditRemark: String = "",
        var allWeight: String = "",
        var carId: String = "",
        var driverId: String = "",
        var carNumber: String = "",// 车牌号
        var carType: Int = -1, // 车辆类型
        var carWeight: BigDecimal = BigDecimal.ZERO,// 整车重量
        var carLoad: BigDecimal = BigDecimal.ZERO, // 载重
        var carAge: String = "",
        var drivingLicenseImg: String = "", // 车辆所有人（驾驶证）
        var drivingLicenseImgUrl: String = "",
        var drivingLicenseBackimg: String = "", // 车辆所有人（驾驶证）
        var drivingLicenseBackimgUrl: String = "",
        var roadTransportPermit: String = "", // 道路运输证
        var roadTransportPermitUrl: String = "",
        var roadTransportOperationCertificate: String = "", // 道路运输证的从业资格证
        var roadTransportOperationCertificateUrl: String = "",
        var carSideImg: String = "", // 车身照片(侧面)
        var carSideImgUrl: String = "",
        var carHeadImg: String = "", // 车身照片(车头)
        var carHeadImgUrl: String = "",
        var carTailImg: String = "",// 车身照片(车尾)
        var carTailImgUrl: String = "",
        var isdel: Int = -1,
        var crttime: String = "",
        var lmdtime: String = "",
        var carModel: String = "", // 车辆型号
        var carIdentificationCode: String = "", // 车辆识别代号
        var carLong: String = "", // 车辆长
        var carWide: String = "", // 车辆宽
        var carHigh: String = "", // 车辆高
        var carAxleNumber: Int = -1, // 轴数
        var carEmissionStandard: Int = -1, // 排放标准
        var carNumberColor: Int = -1, //车牌颜色
        var carState: Int = -1, // 车辆状态
        var carStatus: Int = -1,
        var username: String = "",
        var userPhone: String = "",
        var userCardid: String = "",
        var driverLicenseImg: String = "",// 车辆所有人（驾驶证）
        var driverLicenseBackimg: String = ""// 车辆所有人（驾驶证）
)
