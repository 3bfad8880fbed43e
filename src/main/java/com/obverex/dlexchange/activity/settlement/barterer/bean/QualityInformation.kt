package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * 买家商品详情 bean
 */
data class QualityInformation(
    var key: String?="",//字段名称
    var value: String?="--",//字段信息
    var type:String? = "",//类型
    var comment:MutableList<String>? = mutableListOf()
)
