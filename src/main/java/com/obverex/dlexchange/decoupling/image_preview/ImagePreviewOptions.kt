/*
 * Holds the settings for one image preview request, built in a fluent style. Each setter stores
 * its value and returns the same object so calls can chain. start then hands the finished object
 * to the loader singleton, which chooses the strategy. Unset fields keep their defaults: Dot
 * indicator, index 0, no activity, and every flag false.
 */
package com.obverex.dlexchange.decoupling.image_preview

import android.app.Activity

class ImagePreviewOptions (datas : MutableList<String>){

    var loader: ImagePreviewStrategy? = null
    var datas = mutableListOf<String>()

    /**
     * 翻页指示器类型
     */
    var indicatorType = IndicatorType.Dot
    /**
     * 是否是单手滑动，默认：否
     */
    var isSingleFling = false
    /**
     * 是否按屏幕高度，铺满屏幕
     */
    var isFullscreen = false
    /**
     * 正在预览,当前查看第几张图,默认0
     */
    var currentIndex  = 0
    /**
     * 是否显示页面指示器
     */
    var isShow = false
    /**
     * 当前上下文
     */
    var activity: Activity? = null


    init {
        // The caller's list is stored by reference, replacing the empty initial list, so later
        // changes to it by the caller reach this request.
        this.datas = datas
    }
    /**
     * 请求使用的图片加载器
     * [imageLoader] ImagePreviewStrategy
     */
    fun loader(imageLoader: ImagePreviewStrategy?): ImagePreviewOptions {
        this.loader = imageLoader
        return this
    }

    /**
     * 显示控制 true显示 false不显示
     */
    fun setShow(isShow: Boolean): ImagePreviewOptions {
        this.isShow = isShow
        return this
    }

    /**
     * 设置是否是单手滑动，默认：否
     */
    fun setSingleFling(isSingleFling: Boolean): ImagePreviewOptions {
        this.isSingleFling = isSingleFling
        return this
    }

    /**
     * 设置要加载的图片宽度全屏
     */
    fun setFullscreen(isFullscreen: Boolean): ImagePreviewOptions {
        this.isFullscreen = isFullscreen
        return this
    }

    /**
     * 设置当前显示的索引
     * [currentIndex] 显示的索引
     */
    fun setCurrentIndex(currentIndex: Int): ImagePreviewOptions {
        // The index is not checked against the size of datas here.
        this.currentIndex = currentIndex
        return this
    }

    /**
     * 设置翻页指示器类型
     * [indicatorType]
     */
    fun setIndicatorType(indicatorType: IndicatorType): ImagePreviewOptions {
        this.indicatorType = indicatorType
        return this
    }

    /**
     * ImagePreviewYJ opens nothing when activity is null, so this call is needed for that
     * strategy.
     */
    fun setContext(activity: Activity): ImagePreviewOptions {
        this.activity = activity
        return this
    }

    /**
     * 外部调用
     */
    fun start() {
        // Throws NullPointerException if neither loader nor a shared loader was set.
        ImagePreviewLoader.instance.loadOptions(this)
    }

    enum class IndicatorType {
        Dot,  //带有小圆点,...类型
        Number //带有1/23类型
    }

}
