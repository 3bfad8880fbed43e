/*
 * Loads K-line data for TimeKLineView and maps the reply into chart entries. Each public method
 * builds an ordered query map and passes it to KLineModel with an anonymous Observer. That
 * Observer registers its Disposable with the presenter and checks that the view is still attached
 * before calling it. It then branches on statusCode: 0 leads to success, either token code leads
 * to the login screen, and any other code or a network error leads to failure. The types flag is
 * passed back with both success and failure so the view can tell which request answered.
 */
package com.obverex.dlexchange.activity.k_line.present

import com.github.fujianlian.klinechart.KLineEntity
import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.k_line.bean.KLineBean
import com.obverex.dlexchange.activity.k_line.bean.KLineMapper
import com.obverex.dlexchange.activity.k_line.model.KLineModel
import com.obverex.dlexchange.activity.k_line.view.TimeKLineView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TimeKLinePresent : BasePresenter<TimeKLineView>() {
    /**
     * A single model is shared by all three methods.
     */
    val model = KLineModel()

    /**
     * For example, ("12", "A", true, "d") sends grainID=12, county=A, lastDate=d, type=1, in that
     * order, because LinkedHashMap keeps insertion order.
     */
    fun getKLineList1(grainID: String, county: String, types: Boolean, lastDate: String) {
        val map = LinkedHashMap<String, String>()
        map["grainID"] = grainID
        map["county"] = county
        map["lastDate"] = lastDate
        // The flag becomes a string code: true sends "1" and false sends "2".
        if (types) {
            map["type"] = "1"
        } else {
            map["type"] = "2"
        }
        model.getKLineList1(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registering the subscription lets BasePresenter hold it alongside the
                // presenter's other subscriptions.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A reply that arrives after the view has detached is dropped, so the view is
                // never called while it is absent.
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val response = t.message
                            // message is loosely typed, so it is serialized back to JSON and then
                            // parsed as a KLineBean.
                            val gsonT = Gson().toJson(response)
                            val kLineBean = Gson().fromJson(gsonT, KLineBean::class.java)
                            val kLineMapper = KLineMapper()
                            // The cast assumes the mapper returns a mutable list of KLineEntity;
                            // any other list type throws here, and a null result becomes an empty list.
                            view.getTimeKLineSuccess((kLineMapper.forwardMapList(kLineBean.klist) as MutableList<KLineEntity>?) ?: mutableListOf(), types, kLineBean.recordType)
                        }
                        // Either token status code sends the user to log in, and neither success
                        // nor failure is reported to the view.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            // The failure text is the message rendered as a string.
                            view.getTimeKLineFail(t.message.toString(), types)
                        }
                    }
                }
            }

            // A null error message reaches the view as the text "null", because Kotlin's toString
            // on null gives that string.
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getTimeKLineFail(e.message.toString(), types)
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Sends lineType "1", so this request differs from getKLineList3 only in that value.
     */
    fun getKLineList2(
            orderID: String, tradMarket: String,
            types: Boolean, lastDate: String
    ) {
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        map["tradMarket"] = tradMarket
        map["lastDate"] = lastDate
        // This value, together with type, lets the server tell this request apart from
        // getKLineList3, since both use the same endpoint.
        map["lineType"] = "1"
        if (types) {
            map["type"] = "1"
        } else {
            map["type"] = "2"
        }
        model.getKLineList2(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val response = t.message
                            val gsonT = Gson().toJson(response)
                            val kLineBean = Gson().fromJson(gsonT, KLineBean::class.java)
                            val kLineMapper = KLineMapper()
                            view.getTimeKLineSuccess((kLineMapper.forwardMapList(kLineBean.klist) as MutableList<KLineEntity>?) ?: mutableListOf(), types, kLineBean.recordType)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getTimeKLineFail(t.message.toString(), types)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getTimeKLineFail(e.message.toString(), types)
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Sends lineType "2"; everything else matches getKLineList2, and the reply is handled
     * identically.
     */
    fun getKLineList3(
            orderID: String, tradMarket: String,
            types: Boolean, lastDate: String
    ) {
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        map["tradMarket"] = tradMarket
        map["lastDate"] = lastDate
        map["lineType"] = "2"
        if (types) {
            map["type"] = "1"
        } else {
            map["type"] = "2"
        }
        // Goes through the model's getKLineList2, that is, the getKline2 endpoint, so only
        // lineType sets it apart from the previous method's request.
        model.getKLineList2(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val response = t.message
                            val gsonT = Gson().toJson(response)
                            val kLineBean = Gson().fromJson(gsonT, KLineBean::class.java)
                            val kLineMapper = KLineMapper()
                            view.getTimeKLineSuccess((kLineMapper.forwardMapList(kLineBean.klist) as MutableList<KLineEntity>?) ?: mutableListOf(), types, kLineBean.recordType)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getTimeKLineFail(t.message.toString(), types)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getTimeKLineFail(e.message.toString(), types)
                }
            }

            override fun onComplete() {
            }
        })
    }
}
