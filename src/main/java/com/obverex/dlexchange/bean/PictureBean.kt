/*
 * Describes one picture by a path string, a URL string and a placeholder flag, defaulting to empty
 * and false.
 */
package com.obverex.dlexchange.bean

data class PictureBean(
    var imagePath: String = "",
    var imageUrl: String = "",
    var isPlaceholder: Boolean = false
)
