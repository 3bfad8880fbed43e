/*
 * Runs the requests behind an innovative-bidding screen for InnovativeBiddingView.
 * getCompeteRealtime, auctionInnovateCompete and getCountdownTime each put their arguments into an
 * insertion-ordered string map and pass it, with an RxJava Observer, to one
 * AgreementTransactionModel. Each Observer handles a reply the same way: status 0 becomes a bean
 * or a success call, the two token-invalid codes send the view to login, and any other status or
 * stream error goes to that request's fail callback. Two helpers turn a date string into a Date
 * and a second count into hour, minute and second text.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBiddingView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

class InnovativeBiddingPresent : BasePresenter<InnovativeBiddingView>() {


    /**
     * One model instance, created with the presenter and used by every request it issues.
     */
    private val model = AgreementTransactionModel()

    /*
     * 描述：String转换成date
     */
    fun strToDateLong(strDate: String): Date {
        // The pattern expects a four-digit year, month and day, then 24-hour time with seconds; a
        // new formatter is built on each call, so calls share no formatter.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Parsing starts at the first character of the input.
        val pos = ParsePosition(0)
        val strtodate = formatter.parse(strDate, pos)
        return strtodate
    }

    /*
     * 将秒数转换为“x小时x分x秒”
     */
    fun formatLongToTimeStr(millisecond: Long): String {
        var hour = 0
        var minute = 0
        var second = 0
        // The value is split as a count of seconds. For example, 3725 gives 62 minutes and 5
        // seconds, then 1 hour and 2 minutes, so the result reads 1, 2 and 5 with the hour, minute
        // and second labels.
        second = millisecond.toInt()
        if (second >= 60) {
            minute = second / 60 //取整
            second = second % 60 //取余
        }
        // Hours are never folded into days, so inputs of a day or more give hour counts above 23.
        if (minute >= 60) {
            hour = minute / 60
            minute = minute % 60
        }
        return hour.toString() + "小时" + minute + "分" + second + "秒"
    }

    /**
     * Fetches live bidding data for one order and gives the view an InnovativeBiddingBean.
     */
    fun getCompeteRealtime(
        currentOrderID: String
    ) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["currentOrderID"] = currentOrderID
        model.getCompeteRealtime(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // The reply is dropped if the view has detached before it arrives, so no view
                // method runs after detach.
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val fromJson = t.message
                            val gson = Gson()
                            // message arrives as an untyped object. Turning it back into JSON text
                            // and parsing that text lets Gson map the generic structure onto
                            // InnovativeBiddingBean.
                            val json = gson.toJson(fromJson)
                            val innovativeBiddingBean = gson.fromJson(
                                json,
                                InnovativeBiddingBean::class.java
                            )
                            view.getCompeteRealtimeSuccess(innovativeBiddingBean)
                        }
                        // Either token-invalid code sends the user to login instead of showing an
                        // error.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getCompeteRealtimeFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Throwable.message may be null; Kotlin's toString on null then passes the
                    // text "null" to the view.
                    view.getCompeteRealtimeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

    fun getServiceCharger(
        orderID: String,
        buyNumber: String,
        buyPrice: String
    ) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderID"] = orderID
        params["buyNumber"] = buyNumber
        params["buyPrice"] = buyPrice

    }

    fun auctionInnovateCompete(
        orderID: String,
        promiseQuotation: String
    ) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderID"] = orderID
        params["promiseQuotation"] = promiseQuotation
        model.auctionInnovateCompete(params, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            // This request returns no payload to the view, only the success
                            // signal.
                            view.auctionInnovateCompeteSuccess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.auctionInnovateCompeteFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.auctionInnovateCompeteFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    fun getCountdownTime(
        orderID: String,
        orderSpecial: String
    ) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderID"] = orderID
        params["orderSpecial"] = orderSpecial
        // Countdown data for the order is mapped onto CountDownTimeBean by the same JSON round
        // trip used in getCompeteRealtime.
        model.getCountdownTime(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val fromJson = t.message
                            val gson = Gson()
                            val json = gson.toJson(fromJson)
                            val countDownTimeBean =
                                gson.fromJson(json, CountDownTimeBean::class.java)
                            view.getCountdownTimeSuccess(countDownTimeBean)
                        }
                        // Token-invalid replies go to login here as well, so the countdown fail
                        // callback never sees them.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getCountdownTimeFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCountdownTimeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }
}
