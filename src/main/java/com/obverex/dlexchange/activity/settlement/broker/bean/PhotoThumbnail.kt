/*
 * Holds one image URL string for a photo thumbnail, nothing else.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

data class PhotoThumbnail(
    var imageUrl: String = ""
)
