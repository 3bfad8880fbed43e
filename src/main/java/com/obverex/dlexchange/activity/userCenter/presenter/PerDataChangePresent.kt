/*
 * Edits and reloads the user's personal data. changePerData builds a parameter map whose contents
 * depend on isAuthentication and submits it through UserCenterModel. getUserDetailData asks
 * LoginModel for the current details and parses them into UserDetailBean. Both observers work the
 * same way: they register the subscription, ignore replies once the view has detached, treat
 * status 0 as success, send the two token codes to login, and report everything else, including
 * transport errors, through the matching fail callback.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.PerDataChangeView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PerDataChangePresent : BasePresenter<PerDataChangeView>() {
    /**
     * Profile updates go through model and detail reads go through model2.
     */
    private val model = UserCenterModel()
    private val model2 = LoginModel()

    fun changePerData(
        userName: String,
        userNickname: String,
        sex: String,
        userCardid: String,
        userProvince: String,
        userCity: String,
        userCounty: String,
        userAddress: String,
        isAuthentication: Boolean
    ) {
        val params = LinkedHashMap<String, String>()
        // When isAuthentication is true, only the nickname is sent and every other argument is
        // ignored. For example, isAuthentication = true gives a map with the single key
        // userNickname, while false gives eight keys.
        if (isAuthentication) {
            params["userNickname"] = userNickname
        } else {
            params["userName"] = userName
            params["userNickname"] = userNickname
            // The sex argument goes out under the key userSex, not under its parameter name.
            params["userSex"] = sex
            params["userCardid"] = userCardid
            params["userProvince"] = userProvince
            params["userCity"] = userCity
            params["userCounty"] = userCounty
            params["userAddress"] = userAddress
        }
        model.changePerData(params,
            object : Observer<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse) {
                    if (isViewAttached) {
                        when (t.statusCode) {
                            // Success carries no data; the view is only told that the change went
                            // through.
                            0 -> view.changePerDataSuccess()
                            Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                            else -> view.changePerDataFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached)
                        view.changePerDataFail(e.message.toString())
                }

                override fun onComplete() {

                }
            })
    }

    fun getUserDetailData() {
        // The detail request is sent with an empty parameter map.
        val params = LinkedHashMap<String, String>()
        model2.getUserDetailData(params,
            object : Observer<BaseResponse2> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    if (isViewAttached) {
                        when (t.statusCode) {
                            0 -> {
                                // Serializing message back to JSON and parsing it again converts
                                // the untyped payload into UserDetailBean.
                                val data = Gson().fromJson(
                                    Gson().toJson(t.message),
                                    UserDetailBean::class.java
                                )
                                view.getUserDetailDataSuccess(data)
                            }
                            Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                            else -> view.getUserDetailDataFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached)
                        view.getUserDetailDataFail(e.message.toString())
                }

                override fun onComplete() {

                }
            })
    }
}
