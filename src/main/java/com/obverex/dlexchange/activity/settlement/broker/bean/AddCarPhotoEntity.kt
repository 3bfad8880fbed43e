/*
 * Describes one photo, either a picked LocalMedia or a network image with URL and upload key; only
 * isNetImage can be changed.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import com.luck.picture.lib.entity.LocalMedia

data class AddCarPhotoEntity(
    //是否是网络图片
    var isNetImage: Boolean = false,
    //本地图片
    val localImage: LocalMedia? = null,
    //网络图片访问的URL
    val netImageUrl: String? = "",
    //网络图片上传时Key
    val netImageKey: String? = ""
)
