/*
 * Fetches dealer lists for a SelectDealerView, optionally filtered by userName, through two model
 * calls: getDealerList and getsellDealerList. Both methods use the same callback pattern and
 * report to the same view methods, so the view cannot tell which request a result came from; if
 * both are in flight, the response handled last is the one the view shows last. On statusCode 0
 * the message is read as a JSON array into a MutableList of DealerBean. The token-invalid codes go
 * to login and the rest go to getDealerListFail, and only while the view is attached.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.SelectDealerView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.bean.DealerBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SelectDealerPresent : BasePresenter<SelectDealerView>() {
    private val model = AgentFunctionModel()

    /**
     * 代仓入金获取经纪商列表
     */
    fun getDealerList(userName: String = "") {
        val mMap = mutableMapOf<String, String>()
        // A blank userName is still sent, because the default is an empty string.
        mMap["userName"] = userName
        model.getDealerList(mMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                if (isViewAttached) view.getDealerListFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            val json = Gson().toJson(bean.message)
                            // A TypeToken supplies the full generic list type, which Gson cannot
                            // recover from MutableList::class alone because of type erasure.
                            val dealers = Gson().fromJson<MutableList<DealerBean>>(json,
                                object : TypeToken<MutableList<DealerBean>>() {}.type)
                            view.getDealerListSuccess(dealers)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getDealerListFail(bean.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 代仓出金获取经纪商列表
     */
    fun getsellDealerList(userName: String = "") {
        val mMap = mutableMapOf<String, String>()
        mMap["userName"] = userName
        // This call differs from getDealerList only in the model method it calls; the request map
        // is built the same way.
        model.getsellDealerList(mMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                // Failures here use the same getDealerListFail callback as the other list request.
                if (isViewAttached) view.getDealerListFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            val json = Gson().toJson(bean.message)
                            // This is the same list parsing as in getDealerList, so both responses
                            // are read as arrays of DealerBean.
                            val dealers = Gson().fromJson<MutableList<DealerBean>>(json,
                                object : TypeToken<MutableList<DealerBean>>() {}.type)
                            view.getDealerListSuccess(dealers)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getDealerListFail(bean.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }
}
