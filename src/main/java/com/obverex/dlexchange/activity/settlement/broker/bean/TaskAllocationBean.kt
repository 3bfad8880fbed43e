package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * TaskAllocationBean
 *
 * @describe 任务分配 物流运单bean类
 */
data class TaskAllocationBean(
        //当前页
        var pageNo: Int? = 0,
        //每页显示条数
        var pageSize: Int? = 0,
        //记录
        var records: MutableList<TaskAllocationRecord> = ArrayList(),
        //总共记录数
        var totalRecords: Int? = 0
)
