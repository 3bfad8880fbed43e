package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 *@param carNumber	车牌号
driverName	司机姓名
phone	司机电话
userCardid	司机身份证号
driverLicenseImg	驾驶证
drivingLicenseImg	行驶证
logisticsNumber	物流编号
carRealAddress	车辆实际注册地址
 */
data class LogisticsNumberBean(
        var logisticsNumber: String = "",
        var carNumber: String = "",
        var driverName: String = "",
        var phone: String = "",
        var orderTime: String = "",
        var carRealAddress: String = "",
        var userCardid: String = "",
        var driverLicenseImg: String = "",
        var drivingLicenseImg: String = ""

)
