package com.obverex.dlexchange.core.utils

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

/*选择图片*/
class PictureSelectorManager private constructor() {
    /**
     * One shared instance, created on first access; the synchronized lazy means concurrent first
     * calls still build only one manager.
     */
    companion object {
        val instance: PictureSelectorManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            PictureSelectorManager()
        }

        // Most callers ask for getInstance(); its JVM name keeps it apart from instance's getter.
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * maxNum  最大图片数
     * oneOrMore 多张或者单张选择
     * circleClip 是否圆形裁剪
     * requestCode 请求码 原生188
     * aspectRatioList 裁剪比例（1:1,4:3）
     * previewEggs 预览时底部是否显示选中图片序号
     * selectNum 预览时已选择数据
     */
    fun selectPicture(
        context: Activity, maxNum: Int, oneOrMore: Int, circleClip: Boolean, requestCode: Int = PictureConfig.CHOOSE_REQUEST
        , isShowCamera: Boolean = false, aspectRatioList: List<Int> = listOf(1,1), selectionMode: Int = PictureConfig.SINGLE, selectNum: List<LocalMedia> = emptyList()) {
        // The result comes back to the Activity's onActivityResult under requestCode, 188 by
        // default. aspectRatioList must hold at least two elements, because indexes 0 and 1 are
        // read. A shorter list throws IndexOutOfBoundsException before the gallery opens.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)   //如果 minSelectNum>1,型选择模式下无效
                .minSelectNum(1)        // 最小选择数量
                .imageSpanCount(4)      //每行显示个数
                .selectionMode(selectionMode)   // 选择模式
                .previewImage(true)     // 是否可预览图片
                .isCamera(isShowCamera)         // 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .selectionMedia(selectNum)// 是否传入已选图片
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)      //是否裁剪 圆形没有编辑框
                .compress(true)         // 是否压缩
                .withAspectRatio(aspectRatioList[0], aspectRatioList[1])// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(circleClip)// 是否圆形裁剪
                .showCropFrame(!circleClip)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时底部是否显示勾选图片的选中图标
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步 /Handler/async
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode)//结果回调onActivityResult code
    }

    /**
     * maxNum  最大图片数
     * oneOrMore 多张或者单张选择
     * circleClip 是否圆形裁剪
     * requestCode 请求码 原生188
     * aspectRatioList 裁剪比例（1:1,4:3）
     * previewEggs 预览时底部是否显示选中图片序号
     */
    fun selectPicture(
            context: Fragment, maxNum: Int, oneOrMore: Int, circleClip: Boolean, requestCode: Int = PictureConfig.CHOOSE_REQUEST
            , isShowCamera: Boolean = false, aspectRatioList: List<Int> = listOf(1,1), selectionMode: Int = PictureConfig.SINGLE) {
        // This Fragment version matches the Activity version except that it cannot pass
        // preselected media. Results arrive in the Fragment's onActivityResult. aspectRatioList
        // needs at least two elements.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)   //如果 minSelectNum>1,型选择模式下无效
                .minSelectNum(1)        // 最小选择数量
                .imageSpanCount(4)      //每行显示个数
                .selectionMode(selectionMode)   // 选择模式
                .previewImage(true)     // 是否可预览图片
                .isCamera(isShowCamera)         // 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)      //是否裁剪 圆形没有编辑框
                .compress(true)         // 是否压缩
                .withAspectRatio(aspectRatioList[0], aspectRatioList[1])// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(circleClip)// 是否圆形裁剪
                .showCropFrame(!circleClip)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时底部是否显示勾选图片的选中图标
                .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步 /Handler/async
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode)//结果回调onActivityResult code
    }

    /***
     *
     * @param activity   页面
     * @param maxNum 最大选择张数
     * @param circleClip 是否圆形裁剪
     * @param enableCrop 是否裁剪
     * @param isShowCamera 是否显示拍照按钮
     * @param requestCode 请求码
     */
    fun selectPicture(activity: Activity, maxNum: Int = 1, circleClip: Boolean = true, enableCrop: Boolean = true,
        isShowCamera: Boolean = false,requestCode: Int = PictureConfig.CHOOSE_REQUEST) {
        // Unlike the versions above, this one lets the caller turn cropping on, and does so by
        // default. The aspect ratio is always 1:1. With circleClip true the rectangular crop frame
        // is hidden and only the circular dim layer shows.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isCamera(isShowCamera)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)
            .showCropFrame(!circleClip)
            .freeStyleCropEnabled(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .enableCrop(enableCrop)
            .compress(true)
            .previewImage(true)
            .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
            .forResult(requestCode)
    }
    /**
     * 删除所有缓存的图片
     */
    fun deleteCache(context: Context) {
        // This clears the library's internal cache directory, including compressed and cropped
        // copies of earlier picks. Paths returned by earlier selections may then point to deleted
        // files.
        PictureFileUtils.deleteAllCacheDirFile(context)
    }

    /**
     * 单拍裁切
     */
    fun getPictureWithCamera(context: Activity, circleClip: Boolean, requestCode: Int = PictureConfig.REQUEST_CAMERA) {
        // The camera opens directly, and the photo is always cropped to 1:1. The default request
        // code 909 keeps camera results apart from gallery results (188).
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)
            .showCropFrame(!circleClip)
            .freeStyleCropEnabled(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)
            .scaleEnabled(true)
            .enableCrop(true)
            .compress(true)
            .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
            .forResult(requestCode)
    }

    /***
     * 单拍
     */
    fun getPictureWithCamera(
        context: Activity,
        circleClip: Boolean,
        enableCrop: Boolean = true,
        requestCode: Int = PictureConfig.REQUEST_CAMERA
    ) {
        // This is the same as the cropping camera call, except that cropping follows enableCrop. A
        // call that passes only context and circleClip matches both Activity overloads. It needs
        // explicit named arguments to resolve.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)
            .showCropFrame(!circleClip)
            .freeStyleCropEnabled(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)
            .scaleEnabled(true)
            .enableCrop(enableCrop)
            .compress(true)
            .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
            .forResult(requestCode)
    }

    /**
     * 单拍不裁切
     */
    fun getPictureWithCamera(context: Fragment, circleClip: Boolean, requestCode: Int = PictureConfig.REQUEST_CAMERA) {
        // The crop settings are left in place, but enableCrop(false) means the photo is returned
        // uncropped. The circle and 1:1 options have no effect here.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)
            .showCropFrame(!circleClip)
            .freeStyleCropEnabled(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)
            .scaleEnabled(true)
            .enableCrop(false)
            .compress(true)
            .cropCompressQuality(20)// 裁剪压缩质量 默认90 int
            .forResult(requestCode)
    }

    /**
     * 录制视频
     * context 上下文
     * requestCode 请求码
     */
    fun getVideoWithCamera(context: Fragment, requestCode: Int = 2) {
        // Recording stops at 10 seconds, and clips are accepted from 2 to 10 seconds long. The
        // result returns under requestCode, 2 by default.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofVideo())
            .previewVideo(true)
            .enablePreviewAudio(true) // 是否可播放音频
            .sizeMultiplier(1.0f)
            .videoQuality(1)// 视频录制质量 1/0 默认1
            .videoMaxSecond(10)// 显示多少秒以内的视频or音频也可适用
            .videoMinSecond(2)// 显示多少秒以上的视频or音频也可适用
            .recordVideoSecond(10)
            .forResult(requestCode)
    }

    /**
     * Either way the library's image cache dir (where its compressed and cropped copies are written)
     * is cleared. After that, the single file at path is deleted
     * if it exists. A blank path skips the file step. A failed delete is not reported.
     */
    fun deleteSelectedPictureCache(context: Context,path:String) {
        // 非必须调用.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage())
        } else {
            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage())
        }
        if (path.isNotBlank()){
            val file = File(path)
            if (file.exists()){
                file.delete()
            }
        }

    }
}
