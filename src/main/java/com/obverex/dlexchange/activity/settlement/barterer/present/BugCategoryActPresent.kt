/*
 * Requests bug category data and downloads images for BugCategoryActView, reporting each result
 * through success or failure callbacks. getBugCategory sends an outID map through
 * BartererSettlementModel and hands the subscription to addDisposable. While a view is attached,
 * it turns status 0 into a BugCategoryBean, sends either token status code from Constants to
 * goLogin, and reports other codes as failures. downloadImageUrl reads the response body, decodes
 * it to a Bitmap, writes it with FileUtils.saveImg and reports the saved path or a failure.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.BugCategoryBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.BugCategoryActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import com.obverex.dlexchange.core.utils.FileUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException

import okhttp3.ResponseBody

class BugCategoryActPresent : BasePresenter<BugCategoryActView>() {

    /**
     * Created once in init and used by every request this presenter makes.
     */
    val model: BartererSettlementModel

    init {
        model = BartererSettlementModel()
    }

    fun getBugCategory(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getBugCategory(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // The message arrives as an untyped object, so it is written back to JSON
                        // text and then parsed into the typed bean.
                        val data = Gson().toJson(t.message)
                        val bean = Gson().fromJson<BugCategoryBean>(data, BugCategoryBean::class.java)
                        view.getBugCategorySuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getBugCategoryFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // The throwable's message goes through toString, so an exception without a
                    // message is reported as the text null.
                    view.getBugCategoryFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * All three parameters default to empty strings. The reported path is savePatch, a separator,
     * fileName and .jpg: savePatch /sdcard/pics with fileName a1 gives /sdcard/pics/a1.jpg.
     */
    fun downloadImageUrl(url: String = "", savePatch: String = "", fileName: String = "") {
        model.downloadImage(url, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBody) {
                var bm: Bitmap? = null
                try {
                    // bytes() reads the whole body into memory and can throw IOException, which
                    // the outer catch turns into the failure message.
                    val bytes = t.bytes()
                    bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // The inner try separates save failures from read failures, though both send
                    // the same failure text to the view.
                    try {
                        FileUtils.saveImg(bm, savePatch, fileName)
                        val fullFilePatch = savePatch + File.separator + fileName + ".jpg"
                        view.downloadImageSuccess("图片已经保存到手机$fullFilePatch" + "路径")
                    } catch (e: IOException) {
                        view.downloadImageFail("图片保存失败")
                        e.printStackTrace()
                    }

                } catch (e: IOException) {
                    view.downloadImageFail("图片保存失败")
                    e.printStackTrace()
                }
                // Runs after the success path and after either IOException catch; bm is still null
                // if reading the body failed before decoding.
                bm?.recycle()
            }

            override fun onError(e: Throwable) {
                view.downloadImageFail("图片保存失败")
            }

            override fun onComplete() {
            }

        })
    }
}
