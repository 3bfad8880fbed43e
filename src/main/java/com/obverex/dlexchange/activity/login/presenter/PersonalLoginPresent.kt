/*
 * Handles the personal login screen: requesting an account code, logging in with password and
 * code, and loading the user's details, each through LoginModel with results pushed to
 * PersonalLoginView. Requests are string maps of form fields, and every subscription is registered
 * with the base presenter. A response with statusCode 0 is a success. For the two BaseResponse2
 * calls, the message payload becomes a typed bean by serialising it back to JSON with Gson and
 * parsing it into the target class. Only the user detail call maps the two token-invalid codes
 * from Constants to goLogin.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.Gson
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.PersonalLoginView
import com.obverex.dlexchange.bean.LoginUserDataBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PersonalLoginPresent : BasePresenter<PersonalLoginView>() {

    private val model = LoginModel()

    fun getVerCode(account: String) {
        val map = mutableMapOf<String, String>()
        // This request keys the value on "account", the same key ForgetPassWordPresent uses for
        // its code request.
        map["account"] = account
        model.getAccountCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.getVerCodeSuccess()
                    } else {
                        view.getVerCodeFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun loginWithPsd(userName: String, passWord: String, code: String, userType: String, userCID: String) {
        val map = mutableMapOf<String, String>()
        map["userName"] = userName
        map["passWord"] = passWord
        map["code"] = code
        // userClient is fixed here rather than supplied by the caller, so every login request
        // carries the same value.
        map["userClient"] = "2"
        map["userType"] = userType
        map["userCID"] = userCID
        model.loginWithPsd(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (t.statusCode == 0) {
                    val message = t.message
                    val gson = Gson()
                    // Gson round trip: message is written to JSON and read back as
                    // LoginUserDataBean, so the bean's fields must match the keys in that payload.
                    val bean: LoginUserDataBean =
                        gson.fromJson<LoginUserDataBean>(gson.toJson(message), LoginUserDataBean::class.java)
                    view.loginWithPsdSuccess(bean)
                } else {
                    // On failure the message payload itself is stringified, so a null message
                    // yields "null".
                    view.loginWithPsdFail(t.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.loginWithPsdFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        // An empty map is sent, so this request carries no form fields of its own.
        model.getUserDetailData(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        val bean: UserDetailBean =
                            gson.fromJson<UserDetailBean>(gson.toJson(message), UserDetailBean::class.java)
                        view.getUserDetailDataSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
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
