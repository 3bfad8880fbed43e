/*
 * Backs the user-centre screen with three separate requests through one UserCenterModel: the
 * current agent detail, logout, and a multipart file upload through photoupload. Each call builds
 * its request and passes an anonymous Observer to the model, which registers the subscription with
 * addDisposable. While the view is attached, the observer maps status 0 to a success callback and
 * the two token codes to goLogin. Other statuses and errors go to that call's fail callback.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.UserCenter2View
import com.obverex.dlexchange.bean.MyAgentDetailBeans
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserCenter2Present : BasePresenter<UserCenter2View>() {
    val model = UserCenterModel()

    fun getAgentDetail2() {
        val params = LinkedHashMap<String, String>()
        // Unlike MyAgentPresent.getAgentDetail, no agent ID is added, so the model is called with
        // an empty map.
        model.getAgentDetail2(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            // The Gson round trip turns the generic message into
                            // MyAgentDetailBeans before it is handed to the view.
                            val bean: MyAgentDetailBeans =
                                Gson().fromJson(Gson().toJson(json), MyAgentDetailBeans::class.java)
                            view.getAgentDetailSuccess(bean)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getAgentDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getAgentDetailFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }

    fun loginOut() {
        val params = LinkedHashMap<String, String>()
        model.loginOut(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        // Status 0 only triggers loginOutSuccess; no data from the response is
                        // passed on.
                        0 -> view.loginOutSuccess()
                        // A token status during logout still routes to goLogin, not to
                        // loginOutSuccess.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.loginOutFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.loginOutFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }

    fun upLoadPicture(file: File) {
        // The whole file becomes an OkHttp request body labelled multipart/form-data.
        val fileBody = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            file
        )
        // The part is sent under the form field name "file", with the file's own name as its
        // filename. For example, a File at /tmp/a.jpg goes out with filename a.jpg.
        val multiPart = MultipartBody.Part.createFormData("file", file.name, fileBody)
        model.photoupload(multiPart, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        // Status 0 means the upload succeeded; the message is parsed as a JSON
                        // array of strings, using a TypeToken for List<String>.
                        0 -> {
                            val json = t.message
                            val list = Gson().fromJson<List<String>>(
                                Gson().toJson(json),
                                object : TypeToken<List<String>>() {}.type
                            )
                            view.upLoadPictureSuccess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.upLoadPictureFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    // A failed request and a rejected upload both end in upLoadPictureFail with a
                    // text message.
                    view.upLoadPictureFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }
}
