/*
 * Drives the change-password flow through UserCenterModel. getVerCode requests a code for a phone
 * number, and restPassword submits the new password with that code. Each builds an ordered map of
 * string parameters and registers its subscription with the base presenter. Each reports to
 * ModifyPsdView only while it is attached. restPassword sends the invalid-token codes to goLogin.
 * getVerCode reports any nonzero status as a failure.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.ModifyPsdView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ModifyPsdPresent : BasePresenter<ModifyPsdView>() {
    /**
     * Shared model used for both the code request and the password reset.
     */
    val model = UserCenterModel()

    //获取验证码
    fun getVerCode(phone: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        // The phone number is the only parameter of the code request.
        map["phone"] = phone
        model.getCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // Success carries no data; the view only learns that a code was sent.
                        view!!.getVerCodeSuccess()
                    } else {
                        // Every nonzero status, token codes included, is reported here with the
                        // server's message.
                        view!!.getVerCodeFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message is shown as "null".
                    view!!.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    //修改密码
    fun restPassword(password: String, verifyCode: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        // Only the new password and the code are sent; the phone number is not part of this
        // request.
        map["password"] = password
        map["verifyCode"] = verifyCode
        model.restPassword(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view!!.restPasswordSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view!!.goLogin()
                    } else {
                        // Other nonzero statuses pass the server's message to the view unchanged.
                        view!!.restPasswordFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Stream errors go to the same failure callback as server rejections.
                    view!!.restPasswordFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
