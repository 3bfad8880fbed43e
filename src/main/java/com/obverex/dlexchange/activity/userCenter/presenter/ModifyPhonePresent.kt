/*
 * Drives the change-phone flow through UserCenterModel. getVerCode asks for a verification code
 * for one number. updatePhone then submits the old number and its code together with the new
 * number and its code. Both send a LinkedHashMap of strings and register the subscription with the
 * base presenter. They report to ModifyPhoneView only while it is attached. Only updatePhone
 * checks the invalid-token codes; getVerCode treats every nonzero status as a failure.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.ModifyPhoneView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ModifyPhonePresent : BasePresenter<ModifyPhoneView>() {
    val model = UserCenterModel()

    //获取验证码
    fun getVerCode(phone: String, type: String) {
        // LinkedHashMap keeps the parameters in insertion order.
        val map: MutableMap<String, String> = LinkedHashMap()
        // Only phone is sent; type stays local and is echoed back to the view.
        map["phone"] = phone
        model.getCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // type is passed back, so the view can tell which of its code requests
                        // this reply belongs to.
                        view!!.getVerCodeSuccess(type)
                    } else {
                        // Every nonzero status, including an invalid token, ends here with the
                        // server's message.
                        view!!.getVerCodeFail(t.message, type)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message is shown as "null".
                    view!!.getVerCodeFail(e.message.toString(), type)
                }
            }

            override fun onComplete() {}
        })
    }

    //修改手机
    fun updatePhone(oldPhone: String, oldVerifyCode: String, newPhone: String, verifyCode: String) {
        // LinkedHashMap keeps the four parameters in the order they are added.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["oldPhone"] = oldPhone
        map["oldVerifyCode"] = oldVerifyCode
        map["newPhone"] = newPhone
        map["verifyCode"] = verifyCode
        model.updatePhone(map, object : Observer<BaseResponse> {

            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view!!.updatePhoneSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view!!.goLogin()
                    } else {
                        // Other nonzero statuses report the server's message unchanged.
                        view!!.updatePhoneFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network errors reuse the failure callback; a null message becomes "null".
                    view!!.updatePhoneFail(e.message.toString())
                }
            }

            override fun onComplete() {}
        })
    }
}
