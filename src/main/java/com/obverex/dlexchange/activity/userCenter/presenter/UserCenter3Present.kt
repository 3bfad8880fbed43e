/*
 * Runs three user-center network requests on UserCenterModel: loading depot user details, logging
 * out and uploading a picture. Each method hands an RxJava Observer to the model, registers the
 * subscription with addDisposable, and acts on a response only while the view is still attached. A
 * statusCode of 0 counts as success, either of the two token codes in Constants sends the view to
 * login, and onError passes the exception text to the matching failure callback.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.bean.DepotUserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.UserCenter3View
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserCenter3Present : BasePresenter<UserCenter3View>() {
    /**
     * One UserCenterModel, created with the presenter, serves all three requests.
     */
    val model = UserCenterModel()
    fun getDepotUserDetail() {
        val map = mutableMapOf<String, String>()
        model.getDepotUserDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to the inherited addDisposable as soon as the request
                // starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // The response can arrive after the screen has detached, so every view call waits
                // on this check.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val mD = t.message
                        val gson = Gson()
                        // Writes the message back out as JSON so that Gson can parse that JSON
                        // into the typed DepotUserDetailBean.
                        val jsonStr = gson.toJson(mD)
                        val data = gson.fromJson(jsonStr, DepotUserDetailBean::class.java)
                        view.getDepotUserDetailSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If e.message is null, Kotlin's toString on a nullable value gives the text
                    // "null", so the view still receives a string.
                    view.getDepotUserDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    fun loginOut() {
        val map = mutableMapOf<String, String>()
        model.loginOut(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // A code of 0 reports success, NET_TOKEN_INVI_1 or NET_TOKEN_INVI_2 routes to
                    // login, and any other code passes t.message as text to loginOutFail.
                    if (t.statusCode == 0) {
                        view.loginOutSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.loginOutFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.loginOutFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun upLoadPicture(file: File) {
        // Sends the whole file as the part body under the multipart/form-data media type.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is named "file" and carries the file's own name, so /cache/a.jpg is sent with
        // the filename a.jpg.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        model.photoupload(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val mD = t.message
                        val gson = Gson()
                        val jsonStr = gson.toJson(mD)
                        // The TypeToken subclass gives Gson the full list-of-String type, which a
                        // plain class literal would lose to erasure.
                        val data = gson.fromJson<MutableList<String>>(
                            jsonStr,
                            UserCenter3UploadPictureType().type
                        )
                        view.upLoadPictureSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPictureFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadPictureFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
