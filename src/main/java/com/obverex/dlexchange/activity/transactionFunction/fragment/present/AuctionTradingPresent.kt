/*
 * Handles the network work behind an auction screen. Each request method packs its arguments into
 * an ordered string map and passes it to the shared AgreementTransactionModel with an anonymous
 * RxJava Observer. The one response is then routed to the attached AuctionTradingView. Status 0
 * means success: ranking and countdown payloads are turned into typed beans by a Gson round trip.
 * The two token-invalid codes send the view to login, and any other code or a stream error reaches
 * the matching failure callback as a string. Two helpers parse and format time text for the view.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTradingView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.TransactionRankBean
import com.obverex.dlexchange.bean.TransactionRankListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

class AuctionTradingPresent :
    BasePresenter<AuctionTradingView>(){

    /**
     * Created with the presenter and reused by every method here that reaches the network.
     */
    private val model= AgreementTransactionModel()

    /**
     * Reads text in the year-month-day hour:minute:second pattern from index 0. The ParsePosition
     * overload of parse reports problems through the position instead of throwing ParseException.
     */
    fun strToDateLong(strDate:String):Date{
        // A fresh formatter per call, since SimpleDateFormat keeps mutable parse state and is not
        // thread-safe.
        var formatter= SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var pos= ParsePosition(0)
        var strToDate=formatter.parse(strDate,pos)
        return strToDate
    }

    /**
     * Treats mis as a whole number of seconds. For example, 3725 first gives minute 62 and second
     * 5, then hour 1 and minute 2, so the result is "1小时2分5秒". Hours are not capped at 24.
     */
    fun formatLongToTimeStr(mis:Long):String{
        var hour=0
        var minute=0
        // toInt keeps only the low 32 bits, so values above Int.MAX_VALUE wrap. Negative input
        // skips both branches and shows as negative seconds.
        var second=mis.toInt()
        if (second>=60){
            minute=second/60
            second%=60
        }
        if (minute>=60){
            hour=minute/60
            minute%=60
        }
        // The labels are the Chinese words for hour, minute and second, and the numbers have no
        // zero padding.
        return "${hour}小时${minute}分${second}秒"
    }

    /**
     * Passes the three strings on unchecked. The success callback receives no payload, only notice
     * that the status was 0.
     */
    fun addCompeteOrderApart(orderID:String,price:String,type:String){
        // A LinkedHashMap iterates in insertion order, so the keys come out as orderID, price,
        // type.
        val map= LinkedHashMap<String,String>()
        map["orderID"] = orderID
        map["price"] = price
        map["type"] = type
        model.addCompeteOrderApart(map,object :Observer<BaseResponse>{
            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to BasePresenter.addDisposable before any result arrives.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // The response can arrive after the view has detached; this check drops it instead
                // of calling a detached view.
                if (isViewAttached) {
                    // A null statusCode becomes -1, which can never equal 0, so a missing code is
                    // never read as success.
                    if ((t.statusCode ?: -1) == 0) {
                        view.addCompeteOrderApartSuccess()
                    } else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    } else{
                        // Kotlin's toString on a null value yields the text "null", so the view
                        // always gets a non-null string.
                        view.addCompeteOrderApartFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Request and stream errors land here. A null e.message reaches the view as
                    // "null".
                    view.addCompeteOrderApartFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Fetches the ranking for orderID and gives the view only the rankList of the decoded
     * TransactionRankListBean.
     */
    fun getCompeteRanking(orderID:String){
        val map= LinkedHashMap<String,String>()
        map["orderID"] = orderID
        model.getCompeteRanking(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if ((t.statusCode?:-1)==0){
                        val message = t.message
                        val gson=Gson()
                        // message holds whatever object the response parser built for that field.
                        // Writing it back to JSON and reading it as TransactionRankListBean gives
                        // typed fields.
                        val toJson1 = gson.toJson(message)
                        val fromJson = gson.fromJson(toJson1, TransactionRankListBean::class.java)
                        val rankList: MutableList<TransactionRankBean> = fromJson.rankList
                        view.getCompeteRankingSuccess(rankList)
                    }else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getCompeteRankingFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCompeteRankingFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun getServiceCharger(orderID:String,buyNumber:String,buyPrice:String){
        val map= LinkedHashMap<String,String>()
        map["orderID"] = orderID
        map["buyNumber"] = buyNumber
        map["buyPrice"] = buyPrice

    }

    /**
     * Sends orderSpecial through unchanged and passes the whole decoded CountDownTimeBean to the
     * view, not a single field.
     */
    fun getCountdownTime(orderID:String,orderSpecial:String){
        val map= LinkedHashMap<String,String>()
        map["orderID"] = orderID
        map["orderSpecial"] = orderSpecial
        model.getCountdownTime(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if ((t.statusCode ?: -1) == 0) {
                        val message = t.message
                        val gson = Gson()
                        val toJson1 = gson.toJson(message)
                        // Same Gson round trip as the ranking request, here producing a
                        // CountDownTimeBean.
                        val fromJson = gson.fromJson(toJson1, CountDownTimeBean::class.java)
                        view.getCountdownTimeSuccess(fromJson)
                    } else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    } else{
                        view.getCountdownTimeFail(t.message.toString())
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

    /**
     * Uses the same model.getCompeteRanking call, map and decoding as getCompeteRanking. It
     * differs only in reporting through the getInRanking view callbacks, so its results reach
     * separate handlers.
     */
    fun getInRanking(orderID: String) {
        val map= LinkedHashMap<String,String>()
        map["orderID"] = orderID
        model.getCompeteRanking(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if ((t.statusCode?:-1)==0){
                        val message = t.message
                        val gson=Gson()
                        val toJson1 = gson.toJson(message)
                        val fromJson = gson.fromJson(toJson1, TransactionRankListBean::class.java)
                        val rankList: MutableList<TransactionRankBean> = fromJson.rankList
                        view.getInRankingSuccess(rankList)
                    }else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getInRankingFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getInRankingFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
