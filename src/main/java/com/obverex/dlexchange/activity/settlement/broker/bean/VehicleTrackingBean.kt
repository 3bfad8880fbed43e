package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * VehicleTrackingBean
 *
 * @describe 车辆追踪管理物流单车牌号
 */
data class VehicleTrackingBean (
    //当前页
    var pageNo: Int? = 0,
    //每页显示条数
    var pageSize: Int? = 0,
    //记录
    var records: MutableList<VehicleTrackingRecord> = ArrayList(),
    //总共记录数
    var totalRecords: Int? = 0
)
