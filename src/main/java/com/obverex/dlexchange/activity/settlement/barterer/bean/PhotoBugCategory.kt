package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * 查看大图bean
 */
data class PhotoBugCategory(
    val imageUrl:String?=""
)
