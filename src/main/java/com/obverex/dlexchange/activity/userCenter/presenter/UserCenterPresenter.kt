/*
 * Drives the main user-center screen. It logs out and uploads a picture through UserCenterModel,
 * and it loads user details through LoginModel. Each call subscribes an RxJava Observer, and the
 * Observer registers its Disposable with the presenter. Results reach the view only while it is
 * attached: status 0 is success, the two Constants token codes call goLogin, and other codes and
 * errors go to the matching failure callback as text.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.UserCenterView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserCenterPresenter : BasePresenter<UserCenterView>() {

    val model = UserCenterModel()
    /**
     * The user-detail request lives on LoginModel rather than UserCenterModel, so this presenter
     * keeps a private instance of each.
     */
    private val loginModel = LoginModel()

    fun loginOut() {
        val map = mutableMapOf<String, String>()
        model.loginOut(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the presenter through the inherited
                // addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // Skips the view entirely once it has detached, since logout completes
                // asynchronously.
                if (isViewAttached) {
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
                    // A null exception message reaches the view as the literal text "null" through
                    // Kotlin's nullable toString.
                    view.loginOutFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun upLoadPicture(file: File) {
        // Wraps the file contents as a request body tagged multipart/form-data.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // Builds the form part named "file", with the file's name as the filename, e.g. avatar.png
        // for /tmp/avatar.png.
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
                        // Parses the re-serialized message as a list of strings, using
                        // UserCenterUploadPictureType to keep the generic element type that
                        // erasure would drop.
                        val data = gson.fromJson<MutableList<String>>(
                            jsonStr,
                            UserCenterUploadPictureType().type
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

    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        // Sends the map with no entries added and receives the generic BaseResponse2 wrapper.
        loginModel.getUserDetailData(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val mD = t.message
                        val gson = Gson()
                        // Turns the message into JSON text so that the next line can bind it to
                        // UserDetailBean's fields.
                        val jsonStr = gson.toJson(mD)
                        val data = gson.fromJson(jsonStr, UserDetailBean::class.java)
                        view.getUserDetailDataSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Any status other than 0 or the two token codes is shown to the view as
                        // failure text taken from t.message.
                        view.getUserDetailDataFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getUserDetailDataFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
