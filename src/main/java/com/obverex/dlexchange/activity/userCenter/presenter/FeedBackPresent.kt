/*
 * Handles the feedback form: uploading attached pictures and then saving the feedback text.
 * upLoadPicture sends one file as a multipart part and parses the reply as a list of strings. It
 * passes the caller's position back with both the success and the failure result, so the view can
 * match each reply to its picture slot. saveNotice posts the text and the image value with
 * noticeType "4". Both calls register their subscription, send invalid-token codes to goLogin, and
 * touch the view only while it is attached.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.FeedBackView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FeedBackPresent : BasePresenter<FeedBackView>() {

    /**
     * Private model instance that issues both the upload and the save request.
     */
    private val model = UserCenterModel()

    //上传图片
    fun upLoadPicture(file: File, position: Int) {
        // The whole file becomes the request body with media type multipart/form-data.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The file is sent under the form field name "file", with its own file name as the part's
        // filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the upload subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // If the view has detached, the upload result is dropped and position is never
                // reported.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val tc = t.message

                        val gson = Gson()
                        // message is written back to JSON so that Gson can read it as a typed
                        // list.
                        val jsonStr = gson.toJson(tc)

                        // A TypeToken is needed because a plain List::class would lose the String
                        // element type at runtime.
                        val uploadImgsBean = gson.fromJson<List<String>>(
                            jsonStr,
                            object : TypeToken<List<String>>() {

                            }.type
                        )
                        // The parsed list and the same position go to the view together.
                        view.upLoadPictureSuccess(uploadImgsBean, position)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Failed uploads report through upLoadPictureString, passing the message
                        // text and the slot position.
                        view.upLoadPictureString(t.message.toString(), position)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Stream errors use the same callback as server failures; a null message
                    // becomes "null".
                    view.upLoadPictureString(e.message.toString(), position)
                }
            }

            override fun onComplete() {

            }
        })
    }


    /**
     * 保存通知
     */
    fun saveNotice(noticeText: String, noticeImg: String) {
        // noticeType "4" matches the value FeedBackHistoryPresent uses to list feedback.
        val map = mutableMapOf<String, String>()
        map["noticeType"] = "4"
        map["noticeText"] = noticeText
        // noticeImg is sent exactly as the caller formats it; this method does not join or check
        // image values.
        map["noticeImg"] = noticeImg
        // The save reply is read as BaseResponse, so only statusCode and message are used and no
        // payload is parsed.
        model.saveNotice(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registers the save subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // Success carries no data; the view only learns that the save went
                        // through.
                        view.saveNoticeSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.saveNoticeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network errors reach saveNoticeFail; a null message becomes "null".
                    view.saveNoticeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
