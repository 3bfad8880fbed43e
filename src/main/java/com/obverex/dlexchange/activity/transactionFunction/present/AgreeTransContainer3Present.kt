/*
 * Sends two requests through AgreementTransactionModel for AgreeTransContainer3View: a lookup by
 * user account and name, and an update that links a user to an order. Each method packs its
 * arguments into a string map and passes it to the model along with an anonymous Observer. The
 * reply's status code then routes it to the view as success, as a redirect to login, or as a
 * failure message. Subscriptions are handed to the base presenter through addDisposable. Every
 * callback that touches the view first checks isViewAttached, so replies that arrive after the
 * view detaches are dropped.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainer3View
import com.obverex.dlexchange.bean.DimSearchBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreeTransContainer3Present : BasePresenter<AgreeTransContainer3View>() {

    private val model = AgreementTransactionModel()

    /**
     * userName defaults to an empty string, so the map always carries both keys even when the
     * search uses only an account.
     */
    fun dimSearch(userAccount: String, userName: String = "") {
        val map = mutableMapOf<String, String>()
        with(map) {
            put("userAccount", userAccount)
            put("userName", userName)
        }
        model.dimSearch(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val message = t.message
                            val gson = Gson()
                            // The message is written back to JSON and parsed again, which turns
                            // its loosely typed content into DimSearchBean items. The TypeToken
                            // supplies the List element type, which a plain class literal cannot
                            // express.
                            val bean = gson.fromJson<List<DimSearchBean>>(
                                gson.toJson(message),
                                object : TypeToken<List<DimSearchBean>>() {}.type
                            )
                            view.dimSearchSuccess(bean)
                        }
                        // Either invalid-token code sends the user to log in instead of showing an
                        // error.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.dimSearchFail(t.message.toString())
                        }
                    }
                }

            }

            // Stream errors end here; calling toString on a null message gives the text "null"
            // rather than throwing.
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.dimSearchFail(e.message.toString())
                }

            }
        })
    }

    fun updateSpecialOrderUser(userID: String, orderID: String) {
        val map = mutableMapOf<String, String>()
        with(map) {
            put("userID", userID)
            put("orderID", orderID)
            // type is fixed to "1" for this call, so callers cannot choose it.
            put("type", "1")
        }
        model.updateSpecialOrderUser(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            view.updateSpecialOrderUserSuccess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.updateSpecialOrderUserFail(t.message.toString())
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.updateSpecialOrderUserFail(e.message.toString())
                }
            }
        })
    }

}
