package com.obverex.dlexchange.activity.settlement.broker.bean

import java.util.ArrayList

//入库数，出库数，剩余数量，车辆列表
data class OutTaskBean(
    var inNumber: Double,
    var outCarList: MutableList<OutCar> = ArrayList(),
    var outLogisState: Int,
    var outNumber: Double,
    var outOutnumber: Double,
    var outLogisprice: Double? = 0.0,
    var restNumber: String
)
