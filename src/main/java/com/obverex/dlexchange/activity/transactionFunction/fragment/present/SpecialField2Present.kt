/*
 * Drives the special-dealer order screen. It loads the dealers attached to an order, updates one
 * dealer, and fetches split details, bidding ranking and countdown data; it also offers helpers
 * for computing and displaying a remaining time. Every network method builds a string map,
 * subscribes an Observer to AgreementTransactionModel and registers the Disposable with the base
 * presenter. On a reply it checks isViewAttached before branching on statusCode: 0 converts the
 * untyped message with a Gson round trip, the two token constants call goLogin, and anything else,
 * or an error, goes to that method's fail callback. The time helpers hold no state and do not
 * touch the view.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SpecialField2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.SpecialDealerBean
import com.obverex.dlexchange.bean.TransactionRankListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

class SpecialField2Present : BasePresenter<SpecialField2View>() {
    val model = AgreementTransactionModel()

    /**
     * 字符串转日期
     */
    fun strToDateLong(strDate: String): Date {
        // The pattern is 24-hour and precise to the second. A new formatter is created on each
        // call because SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parsePosition = ParsePosition(0)
        // This parse overload reads from the given position and stops at the end of the match, so
        // trailing text is ignored. On failure it returns null instead of throwing.
        val date = format.parse(strDate, parsePosition)
        return date
    }

    /**
     * 字符串转日期
     */
    fun strToDateLong2(strDate: String): Date{
        // Parses the same way as strToDateLong; getTimeDiff calls this one.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        val parsePosition = ParsePosition(0);
        val date = format.parse(strDate, parsePosition);
        return date;
    }

    /**
     * 获取两个时间差
     */
    fun getTimeDiff(strDateWithoutSS: String, strDate: String): Long {
        val strDateTime = Date()
        //当前时间
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Appends seconds so the HH:mm end time fits the pattern. For example, a strDateWithoutSS
        // of "14:30" is read as 14:30:00 on the day given by strDate.
        val endDate = strToDateLong2("$strDate $strDateWithoutSS:00")
        // Formatting the current time and parsing it back drops milliseconds, so both ends of the
        // difference are whole seconds.
        val currentTime = formatter.format(strDateTime)

        val startDate = strToDateLong2(currentTime)
        // The result is in milliseconds and is negative once the end time has passed. For example,
        // an end of 14:30:00 with the current time at 14:29:00 gives 60000.
        return endDate.time - startDate.time
    }

    //将long转成时间
    fun formatLongToTimeStr(times: Long): String {
        var hour = 0
        var minute = 0
        var second = 0
        // The argument is taken as seconds, so a getTimeDiff result must be divided by 1000 before
        // it is passed in.
        second = times.toInt()
        if (second >= 60) {
            minute = second / 60 //取整
            second %= 60 //取余
        }
        // Worked example: an input of 3725 gives minute 62 and second 5 in the step above, then
        // hour 1 and minute 2 here, so the text is 1小时2分5秒. A negative input skips both branches
        // and prints as 0小时0分 followed by the negative seconds.
        if (minute >= 60) {
            hour = minute / 60
            minute %= 60
        }
        return "$hour" + "小时" + minute + "分" + second + "秒"
    }


    fun updateSpecialOrderUser(userID: String, orderID: String, position: Int) {
        val map = mutableMapOf<String, String>()
        map["userID"] = userID
        map["orderID"] = orderID
        // type is fixed at "2" for every call made from this presenter.
        map["type"] = "2"
        model.updateSpecialOrderUser(map, object : Observer<BaseResponse> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // position is passed back so the view can tell which row the update
                        // belongs to.
                        view.updateSpecialOrderUserSuccess(position)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.updateSpecialOrderUserFail(t.message.toString())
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

    /**
     * 业务查看特约经销商
     */
    fun getSpecialOrderUsers(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID

        model.getSpecialOrderUsers(map, object : Observer<BaseResponse2> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // message is first rewritten to JSON because it has no fixed type. The
                        // TypeToken carries the element type, so Gson builds SpecialDealerBean
                        // items rather than generic maps.
                        val list: MutableList<SpecialDealerBean> = gson.fromJson(gson.toJson(data),
                                object : TypeToken<MutableList<SpecialDealerBean>>() {}.type)
                        view.getSpecialOrderUsersSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.getSpecialOrderUsersFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getSpecialOrderUsersFail(e.message.toString())
                }
            }
        })
    }

    /**
     * 查询拆分信息
     */
    fun getOrderApartsByID(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID

        model.getOrderApartsByID(map, object : Observer<BaseResponse2> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // The split details are handed to the view as a whole BuyerEnquiryBean.
                        val buyerBean = gson.fromJson(gson.toJson(data), BuyerEnquiryBean::class.java)
                        view.getOrderApartsByIDSuccess(buyerBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

        })
    }

    /**
     * 竞价排名数据更新
     */
    fun getCompeteRanking(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID

        model.getCompeteRanking(map, object : Observer<BaseResponse2> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val date = t.message
                        val gson = Gson()
                        val rankListBean = gson.fromJson(gson.toJson(date), TransactionRankListBean::class.java)
                        // Only rankList from the bean is passed to the view.
                        val list = rankListBean.rankList
                        view.getCompeteRankingSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.getCompeteRankingFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCompeteRankingFail(e.message.toString())
                }
            }

        })
    }

    /**
     * 操作时间
     */
    fun getCountdownTime(orderID: String, orderSpecial: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        // Both values are sent unchanged as strings.
        map["orderSpecial"] = orderSpecial

        model.getCountdownTime(map, object : Observer<BaseResponse2> {

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // The whole CountDownTimeBean goes to the view, and this presenter does no
                        // time arithmetic on it.
                        val countDownTimeBean = gson.fromJson(gson.toJson(data), CountDownTimeBean::class.java)
                        view.getCountdownTimeSuccess(countDownTimeBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.getCountdownTimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // e.message may be null, in which case the view receives the text "null".
                    view.getCountdownTimeFail(e.message.toString())
                }
            }

        })
    }
}
