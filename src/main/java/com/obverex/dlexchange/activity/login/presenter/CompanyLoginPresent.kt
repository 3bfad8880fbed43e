/*
 * Drives the company login screen: it asks LoginModel for a verification code, submits a password
 * login and loads the user's details, then passes each outcome to the attached CompanyLoginView.
 * Each request supplies an anonymous RxJava Observer, and its subscription is handed to
 * addDisposable in onSubscribe so the base presenter holds it. A statusCode of 0 counts as
 * success. Any other code, or a stream error, is reported through the matching failure callback
 * with the server or exception message.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.Gson
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.CompanyLoginView
import com.obverex.dlexchange.bean.LoginUserDataBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CompanyLoginPresent : BasePresenter<CompanyLoginView>() {
    /**
     * One LoginModel per presenter carries all three requests, and the presenter keeps no other
     * state of its own.
     */
    private val model = LoginModel()
    /**
     * 请求验证码
     */
    fun getVerCode(account: String) {
        var map = mutableMapOf<String, String>()
        map.put("account", account)
        // The request body holds only the account. The response is a plain BaseResponse, so
        // success reaches the view without any payload.
        model.getAccountCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) view.getVerCodeSuccess() else view.getVerCodeFail(t.message)
                }
            }

            override fun onError(e: Throwable) {
                // If the exception has no message, Kotlin's toString on the null value passes the
                // text "null" to the view.
                if (isViewAttached) view.getVerCodeFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 账号密码登录
     */
    fun loginWithPsd(userName: String, passWord: String, code: String, userType: String, userCID: String) {
        var map = mutableMapOf<String, String>()
        map.put("userName", userName)
        map.put("passWord", passWord)
        map.put("code", code)
        // userClient is always sent as "2", while the other five entries come from the caller
        // unchanged.
        map.put("userClient", "2")
        map.put("userType", userType)
        map.put("userCID", userCID)
        model.loginWithPsd(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (t.statusCode == 0) {
                    val message = t.message
                    val gson = Gson()
                    // message is untyped, so it is serialized back to JSON and then parsed again
                    // to get a typed LoginUserDataBean.
                    val bean = gson.fromJson(gson.toJson(message), LoginUserDataBean::class.java)
                    view.loginWithPsdSuccess(bean)
                } else {
                    view.loginWithPsdFail(t.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) view.loginWithPsdFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 获取用户详情
     */
    fun getUserDetailData() {
        // No parameters are added, so the request goes out with an empty map.
        var map = mutableMapOf<String, String>()
        model.getUserDetailData(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        val bean = gson.fromJson(gson.toJson(message), UserDetailBean::class.java)
                        view.getUserDetailDataSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // Either of the two token status codes in Constants sends the view to
                        // goLogin instead of reporting a failure.
                        view.goLogin()
                    } else {
                        view.getUserDetailDataFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) view.getUserDetailDataFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }
}
