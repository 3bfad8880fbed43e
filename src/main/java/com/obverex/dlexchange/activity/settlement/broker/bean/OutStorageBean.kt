package com.obverex.dlexchange.activity.settlement.broker.bean

import java.util.ArrayList

//未出库
data class OutStorageBean(
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var records: MutableList<OutStorageRecord> = ArrayList(),
    var totalRecords: Int? = 0
)
