package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * 展开图片bean
 */
data class PhotoThumbnail(
    var imageUrl:String?=""
)
