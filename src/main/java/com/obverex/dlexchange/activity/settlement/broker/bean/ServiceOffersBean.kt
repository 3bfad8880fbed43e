package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * ServiceOffersBean
 *
 * @describe 服务报价bean类
 */
data class ServiceOffersBean(
        //当前页
        var pageNo: Int? = 0,
        //每页显示条数
        var pageSize: Int? = 0,
        //记录
        var records: MutableList<ServiceOffersRecord> = ArrayList(),
        //总共记录数
        var totalRecords: Int? = 0
)
