package com.obverex.dlexchange.activity.quotation.bean

/**
 * 现货绑定信息
 */
data class SpotGoodsBean(
    //页码
    var pageNo: Int? = 0,
    //页码大小
    var pageSize: Int? = 0,
    //现货信息列表
    var records: MutableList<SpotGoodsRecord> = mutableListOf(),
    //信息总条数
    var totalRecords: Int? = 0
)
