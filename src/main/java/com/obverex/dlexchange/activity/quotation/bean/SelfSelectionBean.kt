package com.obverex.dlexchange.activity.quotation.bean

//自选实体
data class SelfSelectionBean(

    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var records: List<SelfSelectionRecord> = arrayListOf(),
    var totalRecords: Int? = 0

)
