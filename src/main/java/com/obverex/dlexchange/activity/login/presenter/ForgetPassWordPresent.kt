/*
 * Drives the forgotten-password screen by sending an account code request and a password reset
 * through LoginModel, then reporting each result to the attached ForgetPassWordView. Each call
 * builds a string map of form fields and registers its subscription with the base presenter. A
 * statusCode of 0 counts as success, and any other code counts as failure carrying the server
 * message. The two calls do not depend on each other here: resetPassword forwards whatever
 * verifyCode it is given.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.ForgetPassWordView
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ForgetPassWordPresent : BasePresenter<ForgetPassWordView>() {

    private val model = LoginModel()

    fun getVerCode(account: String) {
        val map = mutableMapOf<String, String>()
        map["account"] = account
        model.getAccountCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registering the subscription with the base presenter lets it be tracked with the
                // other subscriptions this presenter starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // Responses that arrive after the view is detached are dropped, so no callback
                // reaches a view that is gone.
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
                    // A null exception message becomes the string "null" through toString, so the
                    // view always receives some text.
                    view.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun resetPassword(account: String, inputPassword: String, verifyCode: String) {
        val map = mutableMapOf<String, String>()
        map["account"] = account
        map["inputPassword"] = inputPassword
        map["verifyCode"] = verifyCode
        model.resetPassword(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.resetPasswordSuccess()
                    } else {
                        view.resetPasswordFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.resetPasswordFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
