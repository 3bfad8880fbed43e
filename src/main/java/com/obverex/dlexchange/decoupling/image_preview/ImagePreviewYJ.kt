/*
 * Opens an image preview through the GPreviewBuilder library. Each image string is wrapped in a
 * PicturePreviewBean with empty Rect bounds. The preview is then launched from the options'
 * activity at the chosen index, with the chosen single-fling setting. When the list is empty or no
 * activity is set, nothing is started and no error is raised.
 */
package com.obverex.dlexchange.decoupling.image_preview

import android.graphics.Rect

import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

class ImagePreviewYJ : ImagePreviewStrategy {

    /**
     * 1.数据为空返回
     * 2.转自己定义的数据model
     * 3.调用库，加载
     */
    override fun loadImage(options: ImagePreviewOptions) {
        if (options.datas.isNotEmpty()) {
            val picturePreviewBeanList = mutableListOf<PicturePreviewBean>()
            options.datas.forEach {
                val picturePreviewBean = it?.let { it1 -> PicturePreviewBean(it1) }
                picturePreviewBean?.let {
                    //bounds 使用空的 Rect
                    val bounds = Rect()
                    it.setBounds(bounds)
                    picturePreviewBeanList.add(picturePreviewBean)
                }
            }
            // With a null activity, the beans are built but no preview is shown.
            options.activity?.let {
                GPreviewBuilder.from(options.activity)
                    .setData(picturePreviewBeanList) //设置数据源
                    .setCurrentIndex(options.currentIndex) //设置当前显示第几个
                    .setSingleFling(options.isSingleFling) //设置是否是单手滑动,默认否
                    .setType(GPreviewBuilder.IndicatorType.Number) //设置指示器类型
                    .start() //启动
            }
        }

    }


    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImagePreviewYJ() }
    }


}
