/*
 * Backs the personal account-opening form: it uploads ID photos, looks up agents for a region, and
 * submits the completed application, each through LoginModel with results delivered to
 * PersonalOpenAccountView. Every request registers its subscription with the base presenter and
 * ignores responses once the view is detached. A statusCode of 0 means success, the two
 * token-invalid codes from Constants route to goLogin, and any other code reports the message as a
 * failure. Typed payloads come from a Gson round trip through JSON using StringListTypeToken or
 * AgentListTypeToken, which keep the list element type that a plain class literal would lose.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.PersonalOpenAccountView
import com.obverex.dlexchange.bean.SelectAgentBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalOpenAccountPresent : BasePresenter<PersonalOpenAccountView>() {

    private val model = LoginModel()

    /**
     * types is not sent to the server; it is handed back with the result so the view can match the
     * result to the upload that produced it.
     */
    fun upLoadPicture(file: File, types: Int) {
        // The whole file becomes the request body under a multipart/form-data media type, attached
        // as the form part named "file" with the file's own name.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile);
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        val bean: List<String> =
                            gson.fromJson<List<String>>(gson.toJson(message), StringListTypeToken().type)
                        view.upLoadPictureSuccess(bean, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadPictureString(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The three region fields are sent exactly as given; none is checked or trimmed here.
     */
    fun getAgent(province: String, city: String, county: String) {
        val map = mutableMapOf<String, String>()
        map["province"] = province
        map["city"] = city
        map["county"] = county
        model.getAgent(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        val bean: List<SelectAgentBean> =
                            gson.fromJson<List<SelectAgentBean>>(gson.toJson(message), AgentListTypeToken().type)
                        view.getAgentSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getAgentFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getAgentFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Each of the fourteen arguments goes into the form map under its own name; the three image
     * fields are plain strings, not files.
     */
    fun openAccount(
        userName: String,
        userNickname: String,
        userSex: String,
        userEmail: String,
        userProvince: String,
        userCity: String,
        userCounty: String,
        userAddress: String,
        userCardID: String,
        inviteCode: String,
        agentID: String,
        userCardimg: String,
        userCardbackimg: String,
        userhandCardimg: String
    ) {
        val map = mutableMapOf<String, String>()
        map["userName"] = userName
        map["userNickname"] = userNickname
        map["userSex"] = userSex
        map["userEmail"] = userEmail
        map["userProvince"] = userProvince
        map["userCity"] = userCity
        map["userCounty"] = userCounty
        map["userAddress"] = userAddress
        map["userCardID"] = userCardID
        map["inviteCode"] = inviteCode
        map["agentID"] = agentID
        map["userCardimg"] = userCardimg
        map["userCardbackimg"] = userCardbackimg
        map["userhandCardimg"] = userhandCardimg

        // Success carries no payload: the view is only told that the account was opened.
        model.openAccount(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.openAccountSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.openAccountFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.openAccountFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
