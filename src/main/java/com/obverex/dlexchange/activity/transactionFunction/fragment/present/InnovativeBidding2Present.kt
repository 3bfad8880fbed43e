/*
 * Drives a bidding screen. It turns order timestamps into countdown values and readable text, and
 * it sends three order requests through one shared AgreementTransactionModel, whose replies go to
 * InnovativeBidding2View. Each request builds an ordered parameter map, passes the model an RxJava
 * Observer and registers the subscription with addDisposable. Replies reach the view only while
 * isViewAttached is true: status 0 means success, the two Constants token codes send the user to
 * login, and any other code or transport error goes to the matching Fail callback as text. The
 * time helpers keep no state and use the device's default time zone.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBidding2View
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

class InnovativeBidding2Present : BasePresenter<InnovativeBidding2View>() {
    private val model: AgreementTransactionModel = AgreementTransactionModel()

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text from index 0 and leaves any characters after the seconds
     * unread. Text that does not match makes parse return null, and the non-null return type turns
     * that into a thrown exception.
     */
    fun strToDateLong(strDate: String): Date{
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        val strtodatetime = formatter.parse(strDate, pos)
        return strtodatetime
    }

    /**
     * Parses exactly as strToDateLong does; getTimeDiff uses this one for both of its dates.
     */
    fun strToDateLong2(strDate: String): Date{
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        val strtodatetime = formatter.parse(strDate, pos)
        return strtodatetime
    }

    /**
     * Returns target minus now in milliseconds, which is negative once the target has passed;
     * strDate supplies the day and strDateWithoutSS an "HH:mm" time. For example, 14:30 on today's
     * date, asked at 14:29:15, gives 45000.
     */
    fun getTimeDiff(strDateWithoutSS: String, strDate: String): Long {
        val date = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //取传来的时间加上开始时间的秒
        val sdatetime = "$strDate $strDateWithoutSS:00"
        // Formatting now and parsing it back drops the milliseconds, so both operands are whole
        // seconds and the difference is always a multiple of 1000.
        val sdate = formatter.format(date)
        val day: Long
        val pos = strToDateLong2(sdate)
        val strtodate = strToDateLong2(sdatetime)
        day = strtodate.time - pos.time
        return day
    }

    /**
     * 把传入的秒数换算成“x小时x分x秒”
     */
    fun formatLongToTimeStr(totalSeconds: Long): String {
        // Hours are not wrapped into days, so 3725 gives 1小时2分5秒 and 90000 gives 25小时0分0秒; a
        // negative value skips both branches and is shown as negative seconds.
        var hour = 0
        var minute = 0
        // toInt keeps only 32 bits of the Long, which matters only beyond about 68 years of
        // seconds.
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
     * Fetches live bidding data for an order and passes it to the view as an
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
                // Callbacks can arrive after the screen is gone; in that case the reply is dropped
                // instead of calling the view.
                if (isViewAttached){
                    if(t.statusCode == 0){
                        val message = t.message
                        val gson = Gson()
                        // message arrives as an untyped object, so it is written back to JSON and
                        // read again into the bean class.
                        val bean = gson.fromJson(gson.toJson(message), InnovativeBiddingBean::class.java)
                        view.getCompeteRealtimeSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // If message is null, toString gives the text "null" rather than failing.
                        view.getCompeteRealtimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // e.message may be null, and the template then passes the literal text "null".
                    view.getCompeteRealtimeFail("${e.message}")
                }
            }

            // Nothing happens here because every outcome is already handled in onNext or onError.
            override fun onComplete() {
            }
        })
    }

    /**
     * Submits promiseQuotation as a bid on an order; a success reply carries no data, so only its
     * status code is read.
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
     * Requests the countdown for an order, passing orderSpecial through unchanged, and reads a
     * success reply into CountDownTimeBean.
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
                        view.getCountdownTimeSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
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
