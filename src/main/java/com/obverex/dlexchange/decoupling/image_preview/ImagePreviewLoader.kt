/*
 * Routes a preview request to an image loading strategy. Callers register a shared strategy once,
 * create options with load, and loadOptions sends those options to the request's own loader if one
 * is set, or else to the shared one. The shared loader lives in the companion object, so every
 * request without its own loader needs it set first.
 */
package com.obverex.dlexchange.decoupling.image_preview

class ImagePreviewLoader private constructor() {

    fun setGlobalImageLoader(loader: ImagePreviewStrategy?) {
        sLoader = loader
    }

    fun load(datas : MutableList<String>): ImagePreviewOptions {
        return ImagePreviewOptions(datas)
    }

    fun loadOptions(options: ImagePreviewOptions) {
        if (options.loader != null) {
            options.loader?.loadImage(options)
        } else {
            // With neither a request loader nor a shared loader, this throws before any loading is
            // tried.
            checkNotNull()
            sLoader?.loadImage(options)
        }
    }

    private fun checkNotNull() {
        if (sLoader == null) {
            throw NullPointerException("you must be set your ImagePreviewLoader at first!")
        }
    }

    companion object {
        @Volatile
        private var sInstance: ImagePreviewLoader? = null

        private var sLoader: ImagePreviewStrategy? = null

        val instance: ImagePreviewLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImagePreviewLoader() }

        // Some callers ask for getInstance(); its JVM name keeps it apart from instance's getter.
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

}
