/*
 * Backs the special-session screen with date and duration helpers for its countdown, plus five
 * requests that go through one AgreementTransactionModel and report back to a SpecialFieldView.
 * Every request builds a string map of parameters, hands the model an Observer and registers the
 * subscription with addDisposable. Replies reach the view only while isViewAttached is true.
 * Status 0 turns the message into a bean by a Gson round trip and calls the matching success
 * method. Either token-invalid code calls goLogin, and any other code or a stream error calls the
 * matching fail method with a text message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SpecialFieldView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderRecordsData
import com.obverex.dlexchange.bean.SpecialDealerBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

class SpecialFieldPresent : BasePresenter<SpecialFieldView>() {
    /**
     * One model instance serves every request this presenter makes.
     */
    private val model = AgreementTransactionModel()

    /**
     * 时间转换
     */
    fun strToDateLong(strDate: String): Date {
        // Parsing starts at index 0 and stops at the first character that does not fit the
        // pattern, so text after the seconds is ignored. The device's default time zone and locale
        // apply.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        return formatter.parse(strDate, pos)
    }

    /**
     * 时间转换
     */
    fun strToDateLong2(strDate: String): Date {
        // This is the same as strToDateLong: same pattern and default time zone, but unparseable
        // input gives the epoch instead of null.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        return formatter.parse(strDate, pos) ?: Date(0)
    }

    /**
     * 截止时间与当前时间的差值(毫秒)
     * @param strDateWithoutSS 截止时间(时:分)
     * @param strDate 截止日期
     */
    fun getTimeDiff(strDateWithoutSS: String, strDate: String): Long {
        val date1 = Date()
        val strDateFormat = "yyyy-MM-dd HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(strDateFormat)

        // Builds the deadline as "<strDate> <HH:mm>:00", so strDateWithoutSS must hold hours and
        // minutes only and strDate must be yyyy-MM-dd. For "18:30" the seconds are pinned to 00.
        val time1 = "$strDate $strDateWithoutSS:00"
        // Formatting the current time and parsing it back drops the milliseconds, so both sides
        // are whole seconds and the difference is a multiple of 1000.
        val str1 = simpleDateFormat.format(date1)
        val date = strToDateLong2(str1)

        val date2 = strToDateLong2(time1)
        // The result is positive while the deadline is ahead and negative once it has passed. For
        // example, a deadline of 18:30:00 and a current time of 18:00:00 on the same day give
        // 1800000. If either string fails to parse, strToDateLong2 gives the epoch, so a bad
        // deadline yields a large negative number.
        return date2.time - date.time
    }

    /**
     * 秒数转时分秒
     * @param S 秒数
     */
    fun formatLongToTimeStr(S: Long): String? {
        // Only one step of carrying is done: seconds fold into minutes and minutes into hours, but
        // hours never fold into days. For example, 90000 seconds reads "25小时0分0秒".
        var hour = 0
        var minute = 0
        // The Long is narrowed to Int, so values beyond the Int range wrap before conversion.
        var second = S.toInt()
        if (second >= 60) {
            minute = second / 60         //取整
            second %= 60         //取余
        }
        if (minute >= 60) {
            hour = minute / 60
            minute %= 60
        }
        // For example, 3725 seconds gives minute 62 and second 5, then hour 1 and minute 2, so the
        // result is "1小时2分5秒". A negative input skips both branches, so -5 gives "0小时0分-5秒". The
        // result is never null despite the nullable return type.
        return hour.toString() + "小时" + minute + "分" + second + "秒"
    }

    /**
     * 特殊地位的实时排名
     */
    fun getCompeteRealtime(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        model.getInnovateCompeteRanking(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Every callback checks this first, so a reply that arrives while no view is
                // attached is dropped without notice.
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            // The message object is written back to JSON and read again as the
                            // target bean, which lets Gson map whatever structure it holds onto
                            // that class by field name.
                            val objectString = Gson().toJson(message)
                            val orderRecordsData = Gson().fromJson(objectString, InnovateCompeteOrderRecordsData::class.java)
                            view.getCompeteRealtimeSuccess(orderRecordsData)
                        }
                        // Both token-invalid codes lead to goLogin instead of a fail call, so the
                        // view gets no getCompeteRealtimeFail in that case.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getCompeteRealtimeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If e.message is null, toString() passes the text "null" to the view.
                    view.getCompeteRealtimeFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 查询一次性专场的交易商资质信息
     */
    fun getSpecialOrderUsers(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        model.getSpecialOrderUsers(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val objectString = Gson().toJson(message)
                            // The anonymous TypeToken subclass keeps the element type
                            // List<SpecialDealerBean> at runtime, which a plain class literal
                            // cannot express. Without it, Gson would build generic maps instead of
                            // SpecialDealerBean objects.
                            val dealerBeans = Gson().fromJson<List<SpecialDealerBean>>(objectString, object : TypeToken<List<SpecialDealerBean>>() {

                            }.type)
                            view.getSpecialOrderUsersSuccess(dealerBeans)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getSpecialOrderUsersFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message again reaches the view as the text "null".
                    view.getSpecialOrderUsersFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 用户点击技术参数查询购买人需求字段
     */
    fun getOrderApartsByID(orderID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        model.getOrderApartsByID(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val objectString = Gson().toJson(message)
                            val buyerEnquiryBean = Gson().fromJson(objectString, BuyerEnquiryBean::class.java)
                            view.getOrderApartsByIDSuccess(buyerEnquiryBean)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 用户申请购买一次性专场
     * 通知商家用户购买意向
     */
    fun updateSpecialOrderUser(userID: String, orderID: String, position: Int) {
        val map = mutableMapOf<String, String>()
        map["userID"] = userID
        map["orderID"] = orderID
        // The type is always "2" here; the caller chooses only the user and the order.
        map["type"] = "2"
        model.updateSpecialOrderUser(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            // No body is parsed. The position the caller passed in is handed back
                            // unchanged, so the view can tell which item the request was for.
                            view.updateSpecialOrderUserSuccess(position)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.updateSpecialOrderUserFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.updateSpecialOrderUserFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 获取商品的剩余倒计时
     */
    fun getCountdownTime(orderID: String, orderSpecial: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        // Both orderID and orderSpecial go to the model exactly as given.
        map["orderSpecial"] = orderSpecial
        model.getCountdownTime(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val objectString = Gson().toJson(message)
                            val countDownTimeBean = Gson().fromJson(objectString, CountDownTimeBean::class.java)
                            view.getCountdownTimeSuccess(countDownTimeBean)
                        }
                        // Token expiry sends the user to login instead of reporting a countdown
                        // failure.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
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
