/*
 * Runs phone registration by requesting a verification code for a phone number and then submitting
 * the registration, both through LoginModel, with results reported to RegisterView. Each call
 * builds a string form map, registers its subscription with the base presenter, and drops results
 * when the view is detached. A statusCode of 0 means success. Any other code, or a stream error,
 * goes to the matching fail callback with the message text, where a null error message arrives as
 * "null".
 */
package com.obverex.dlexchange.activity.login.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.RegisterView
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RegisterPresenter : BasePresenter<RegisterView>() {

    private val model = LoginModel()

    fun getVerCode(userPhone: String) {
        val map = mutableMapOf<String, String>()
        // The code request is keyed on "phone" and goes through getVerCode, not the account-based
        // getAccountCode used by the login presenters.
        map["phone"] = userPhone
        model.getVerCode(map, object : Observer<BaseResponse> {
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

    fun goRegister(phone: String, phoneCode: String, password: String, inviteCode: String) {
        val map = mutableMapOf<String, String>()
        map["phone"] = phone
        map["phoneCode"] = phoneCode
        map["password"] = password
        map["inviteCode"] = inviteCode
        // userRegistry is fixed in every registration request, so callers cannot change it.
        map["userRegistry"] = "2"
        model.goRegister(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.goRegisterSuccess()
                    } else {
                        view.goRegisterFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.goRegisterFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
