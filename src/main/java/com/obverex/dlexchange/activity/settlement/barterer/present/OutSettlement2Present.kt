/*
 * Fetches two lists tied to a settlement order through a BartererSettlementModel and delivers them
 * to an OutSettlement2View. Both requests take the same path. A single-entry string map goes to
 * the model, the Observer registers its Disposable with addDisposable, and replies reach the view
 * only while isViewAttached holds. A statusCode of 0 triggers a Gson round trip that turns message
 * into a typed list. Either token constant leads to goLogin. Anything else, including a thrown
 * error, goes to the matching Fail callback with the message text.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.OutSettlement2View
import com.obverex.dlexchange.bean.SearchOrderBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutSettlement2Present : BasePresenter<OutSettlement2View>() {

    val model = BartererSettlementModel()

    /**
     * orderContract is sent under a key of the same name, and a successful reply is parsed as a
     * List of Record.
     */
    fun getSubSeList(orderContract: String) {
        val map = mutableMapOf("orderContract" to orderContract)
        model.getSubSeList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val result = t.message
                        val gson = Gson()
                        // The anonymous TypeToken subclass keeps the List<Record> element type at
                        // runtime, which a plain class literal would lose. As a result, each
                        // element is built as a Record rather than a generic map.
                        var bean = gson.fromJson<List<Record>>(gson.toJson(result), object : TypeToken<List<Record>>() {}.type)
                        bean.let {
                            view.getSubSeListSuccess(it)
                        }
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getSubSeListFail(t.message.toString())
                    }

                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getSubSeListFail(e.message.toString())
                }
            }
        })
    }

    fun getCarryforwardInfoList(orderID: String) {
        // The orderID argument is sent under the key serviceID, not under its own name.
        val map = mutableMapOf("serviceID" to orderID)
        model.getCarryforwardInfoList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val result = t.message
                        val gson = Gson()
                        // Uses the same TypeToken round trip as getSubSeList, this time yielding
                        // SearchOrderBean elements.
                        var bean = gson.fromJson<List<SearchOrderBean>>(gson.toJson(result), object : TypeToken<List<SearchOrderBean>>() {}.type)
                        bean.let {
                            view.getCarryforwardInfoListSuccess(it)
                        }
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getCarryforwardInfoListFail(t.message.toString())
                    }

                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCarryforwardInfoListFail(e.message.toString())
                }
            }
        })
    }
}
