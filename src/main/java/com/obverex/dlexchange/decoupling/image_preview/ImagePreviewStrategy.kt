/*
 * Strategy that receives a finished options object and shows the preview.
 */
package com.obverex.dlexchange.decoupling.image_preview

interface ImagePreviewStrategy {
    fun loadImage(options: ImagePreviewOptions)
}
