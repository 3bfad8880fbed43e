package com.obverex.dlexchange.core.utils

import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R

object GlideConfig {
    /**
     * Identity card photos: the default image while loading and when loading fails.
     */
    val userIdCardImage: RequestOptions = RequestOptions()
            .placeholder(R.drawable.default_image)
            .error(R.drawable.default_image)

    /**
     * User avatars: cropped to a circle, with the default head while loading and on failure.
     */
    fun getUserImage(): RequestOptions {
        // Returns a new RequestOptions on each call, unlike userIdCardImage, which is one shared
        // instance.
        return RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
    }
}
