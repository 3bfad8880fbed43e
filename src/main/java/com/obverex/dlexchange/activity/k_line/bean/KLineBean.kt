package com.obverex.dlexchange.activity.k_line.bean

/**
 *  K 线实体
 */
data class KLineBean(
    val klist: List<Klist> = ArrayList(),
    val recordType: Int
)
