/*
 * Presents a bidding screen for InnovativeBidding3View. It formats countdown seconds as text and
 * sends live-data, bid and countdown requests through its own AgreementTransactionModel. Every
 * request registers its subscription with addDisposable and answers the view only while it is
 * attached. Status 0 is parsed into a bean, the two Constants token codes call goLogin, and other
 * codes or errors reach the Fail callback as text.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBidding3View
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

class InnovativeBidding3Present:BasePresenter<InnovativeBidding3View>() {
    private val model: AgreementTransactionModel = AgreementTransactionModel()

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" from the start of the string in the default time zone. A
     * mismatch makes parse return null, which the non-null return type turns into a thrown
     * exception.
     */
    fun strToDateLong(strDate: String): Date{
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        val strtodatetime = formatter.parse(strDate, pos)
        return strtodatetime
    }

    /**
     * 把传入的秒数换算成“x小时x分x秒”
     */
    fun formatLongToTimeStr(totalSeconds: Long): String {
        // Minutes and hours are only split out when the value reaches 60, so 59 gives 0小时0分59秒 and
        // 3600 gives 1小时0分0秒; hours are never folded into days.
        var hour = 0
        var minute = 0
        // Values past the Int range lose their upper bits here, and negative input appears as
        // negative seconds.
        var second = totalSeconds.toInt()
        if (second >= 60) {
            minute = second / 60
            //取余
            second %= 60
        }
        if (minute >= 60) {
            hour = minute / 60
            //取余
            minute %= 60
        }
        return "${hour}小时${minute}分${second}秒"
    }

    /**
     * Fetches live bidding data for currentOrderID and passes it to the view as an
     * InnovativeBiddingBean.
     */
    fun getCompeteRealtime(currentOrderID: String){
        val map = LinkedHashMap<String, String>()
        map["currentOrderID"] = currentOrderID
        model.getCompeteRealtime(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A reply that arrives after the view detaches is ignored.
                if (isViewAttached){
                    if(t.statusCode == 0){
                        val message = t.message
                        val gson = Gson()
                        // message is untyped, so Gson serialises it and parses the JSON into the
                        // bean.
                        val bean = gson.fromJson(gson.toJson(message), InnovativeBiddingBean::class.java)
                        view.getCompeteRealtimeSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // A null message reaches the view as the text "null".
                        view.getCompeteRealtimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // A missing exception message is passed to the view as "null".
                    view.getCompeteRealtimeFail("${e.message}")
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Sends promiseQuotation as a bid on orderID; success is signalled only by status 0, with no
     * payload.
     */
    fun auctionInnovateCompete(orderID: String,promiseQuotation:String){
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        map["promiseQuotation"] = promiseQuotation
        model.auctionInnovateCompete(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached){
                    if(t.statusCode == 0){
                        view.auctionInnovateCompeteSuccess()
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.auctionInnovateCompeteFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    view.auctionInnovateCompeteFail("${e.message}")
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Requests the countdown state for orderID together with orderSpecial.
     */
    fun getCountdownTime(orderID: String,orderSpecial:String){
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        map["orderSpecial"] = orderSpecial
        model.getCountdownTime(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if(t.statusCode == 0){
                        val message = t.message
                        val gson = Gson()
                        val bean = gson.fromJson(gson.toJson(message), CountDownTimeBean::class.java)
                        // Converts the untyped message into CountDownTimeBean the same way the
                        // live-data reply is converted.
                        view.getCountdownTimeSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // Token-expiry codes were checked above, so only other non-zero codes
                        // reach this branch.
                        view.getCountdownTimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    view.getCountdownTimeFail("${e.message}")
                }
            }

            override fun onComplete() {
            }
        })
    }
}
