/*
 * Presenter for an auction trading screen. Each request method packs its arguments into an
 * insertion-ordered string map and passes it to AgreementTransactionModel with an anonymous RxJava
 * Observer, which then routes the reply to the attached AuctionTrading2View. The callbacks that
 * handle replies share one pattern: status 0 is success, either token-invalid code sends the user
 * to login, and any other status reports the message text as a failure. Subscriptions are handed
 * to the base presenter through addDisposable, and the callbacks touch the view only while it is
 * attached. The date helpers turn "yyyy-MM-dd HH:mm:ss" text into Date values, measure a countdown
 * gap in milliseconds and build an hour-minute-second label.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTrading2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.bean.TransactionRankListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

class AuctionTrading2Present: BasePresenter<AuctionTrading2View>() {

    /**
     * Each presenter has one model instance, and every network call below goes through it.
     */
    private val model = AgreementTransactionModel ()

    fun strToDateLong(strDate:String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0);
        // With a ParsePosition, parse returns null instead of throwing on text that does not match
        // from its start; because the declared return type is non-null, Kotlin then throws at this
        // return. Any trailing characters after a match are ignored.
        return simpleDateFormat.parse(strDate, pos)

    }

    /**
     * Splits a count of seconds by carrying multiples of 60 upward. For example, 3725 becomes 62
     * min 5 s, then 1 h 2 min 5 s, giving "1小时2分5秒". Hours are not capped at 24, and a negative
     * count skips both carries and stays in the seconds field.
     */
    fun formatLongToTimeStr( seconds: Long): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second= seconds.toInt()
        if (second >= 60) {
            minute = second / 60
            second = second % 60
        }
        if (minute >= 60) {
            hour = minute / 60
            minute = minute % 60
        }
        timeStr = hour.toString() + "小时" + minute.toString() + "分" + second.toString() + "秒"
        return timeStr
    }

    fun strToDateLong2(strDate: String): Date {
        var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        val strtodate = formatter.parse(strDate, pos)
        return strtodate
    }

    /**
     * Returns the milliseconds from now until the given day and minute, positive when that moment
     * is still ahead; strDate is the "yyyy-MM-dd" part and strDateWithoutSS the "HH:mm" part.
     */
    fun getTimeDiff(strDateWithoutSS:String,strDate:String): Long {
        var date = Date()
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var str = strDate+" "+strDateWithoutSS+":00";//此处是我从后台获取的时间，日期格式是2018-01-18 16:22，我把秒改成了00
        // Formatting the current time and parsing it back drops its milliseconds, so both dates
        // are whole seconds. For example, now at 16:20:30.7 against a target of 16:22:00 gives
        // 90000.
        var sysDate = sdf.format(date)
        var date2 = strToDateLong2(sysDate) //获取系统的日期
        var date3 = strToDateLong2(str)
        var diff = date3.time-date2.time
        return diff
    }

    /**
     * Fetches the bidding ranking for one order and gives the view the rankList from the reply.
     */
    fun getCompeteRanking(orderID: String) {
        var map: MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        model.getCompeteRanking(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Handing the subscription to the base presenter lets it be disposed together with
                // the presenter.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // The message arrives as a generic parsed structure; serialising it back
                        // to JSON and reading that as TransactionRankListBean yields the typed
                        // bean. A null message or a null rankList throws here.
                        var list = gson.fromJson(gson.toJson(data), TransactionRankListBean::class.java).rankList!!
                        view.getCompeteRankingSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // Either token-invalid code means the session is no longer accepted, so
                        // the view goes to login instead of showing an error.
                        view.goLogin()
                    } else {
                        // Any other status reports the server's message text as the failure.
                        view.getCompeteRankingFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Transport and parsing errors pass on the exception message; a null message
                    // reaches the view as the text "null".
                    view.getCompeteRankingFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }

    fun getServiceCharger(orderID: String, buyNumber:String, buyPrice:String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        map.put("buyNumber", buyNumber)
        map.put("buyPrice", buyPrice)
    }

    /**
     * 更新参与竞价
     *
     */
    fun addCompeteOrderApart(orderID: String, price: String, type:String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        map.put("price", price)
        map.put("type", type)
        // Only the status of this reply is used, so it is typed as BaseResponse and no body is
        // converted.
        model.addCompeteOrderApart (map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.addCompeteOrderApartSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.addCompeteOrderApartFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.addCompeteOrderApartFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }

    fun getCountdownTime(orderID: String, orderSpecial:String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        map.put("orderSpecial", orderSpecial)
        model.getCountdownTime (map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // The message is converted to CountDownTimeBean by the same JSON round
                        // trip as the ranking reply.
                        var bean = gson.fromJson(gson.toJson(data), CountDownTimeBean::class.java) as CountDownTimeBean
                        view.getCountdownTimeSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getCountdownTimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getCountdownTimeFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }

    fun getOrderApartsByID(orderID: String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        model.getOrderApartsByID(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // The message is converted to BuyerEnquiryBean by the JSON round trip; a
                        // null message throws at the !! above.
                        var bean = gson.fromJson(gson.toJson(data), BuyerEnquiryBean::class.java) as BuyerEnquiryBean
                        view.getOrderApartsByIDSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }

    /**
     * 获取历史
     *
     */
    fun getOrderHistoryMore(orderID: String, type:String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        map.put("type", type)
        model.getOrderHistoryMore(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // The TypeToken subclass keeps the List<OrderHistoryMoreBean> element type
                        // at runtime; with only a raw List class, Gson would build maps instead of
                        // beans.
                        var list = gson.fromJson(gson.toJson(data), object : TypeToken<List<OrderHistoryMoreBean>>() {}.type) as List<OrderHistoryMoreBean>
                        view.getOrderHistoryMoreSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getOrderHistoryMoreFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderHistoryMoreFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }
}
