/*
 * Presenter for re-submitting an outbound application that already exists: it loads the earlier
 * application's details, uploads pictures, loads the transport methods and sends the revised
 * request. Each network method builds a parameter map or multipart part, calls the single
 * BartererSettlementModel with an RxJava Observer, and reports back to the view only while one is
 * attached. On every BaseResponse2 call, a status of 0 parses the payload through Gson into the
 * type the view expects, and the two token-invalid codes lead to goLogin. The submit call, unlike
 * the one on the first-time screen, leaves out the logistics price and id when they are empty and
 * adds outID.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyAgainActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * @describe  易货商城
 */
class SettlementApplyAgainActPresent : BasePresenter<SettlementApplyAgainActView>() {
    /**
     * The only field; all four network calls go through this one model instance.
     */
    private val model: BartererSettlementModel = BartererSettlementModel()

    /**
     * date转string
     */
    fun dateToString(date: Date): String {
        // Same pattern as the date shown on screen: four-digit year and zero-padded month and day,
        // in the default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(date)
    }

    /**
     * 获取已经申请出库详情
     */
    fun getOrderOutDetail(
        outID: String = ""
    ) {
        val map = mutableMapOf<String, String>()
        // The key is always present; when the caller passes no argument its value is the default
        // from the signature.
        map["outID"] = outID
        model.getOrderOutDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val jsonString = t.message
                            val gson = Gson()
                            // Serializing message and parsing the text back with Gson converts
                            // whatever shape it holds into a ConfirmQuotationBean for the view.
                            val json = gson.toJson(jsonString)
                            view.getOrderOutDetailSuccess(
                                gson.fromJson(
                                    json,
                                    ConfirmQuotationBean::class.java
                                )
                            )
                        }
                        // Both token-invalid codes send the user to login rather than to
                        // getOrderOutDetailFail.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getOrderOutDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A thrown error with no message reaches the view as the text "null", because
                    // Kotlin's toString on a null value returns that.
                    view.getOrderOutDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 上传图片接口
     */
    fun upLoadPicture(file: File, types: Int) {
        // Same multipart upload as on the first-time screen: the file is streamed as form field
        // "file" under its own name.
        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"), file
        )
        val watermarkMaker = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        model.upLoadPicture(watermarkMaker, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val jsonString = t.message
                            val gson = Gson()
                            val json = gson.toJson(jsonString)
                            val listType: Type = object : TypeToken<List<String>>() {}.type
                            // The picture list is parsed as List<String>, and types is handed back
                            // unchanged so the view gets both together.
                            view.upLoadPictureSuccess(gson.fromJson(json, listType), types)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadPictureString(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 获取运输方式
     */
    fun getTransportTypeMap() {
        // No parameters are sent when asking for transport methods.
        val map = mutableMapOf<String, String>()
        model.getLogisticsList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val jsonString = t.message
                            val gson = Gson()
                            val json = gson.toJson(jsonString)
                            // TypeToken keeps the generic element type, so Gson builds
                            // TransportBean objects rather than generic maps.
                            val listType: Type = object : TypeToken<List<TransportBean>>() {}.type
                            view.getTransportTypeSuccess(gson.fromJson(json, listType))
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getTransportTypeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getTransportTypeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 申请出库
     * @param outMytake ------ 客户自提点id
     * @param outAgentState ------ 是否代办进出口货代 0 是  1 否
     * @param outOutstate ------ 出货方式 1 快递  2物流
     * @param outLogisticsid ------ 物流id  --- 物流状态 必传
     * @param outLogisprice ------ 物流价格 --- 物流状态 必传
     */
    fun applySettlement(
        outOutdate: String,
        outProvince: String,
        outCity: String,
        outCounty: String,
        outAddress: String,
        outClientname: String,
        outClientphone: String,
        outCardid: String,
        outCardimg: String,
        outCardbackimg: String,
        outPassword: String,
        outInvoice: String,
        outMytake: String,
        outAgentState: String,
        outOutstate: String,
        outLogisticsid: String,
        outLogisprice: String,
        orderID: String,
        outID: String,
        outTransport: String
    ) {
        val map = mutableMapOf<String, String>()
        // The logistics price is sent only when non-empty; an empty value leaves the key out of
        // the request entirely.
        if (outLogisprice != "") {
            map["outLogisprice"] = outLogisprice
        }
        // The logistics id follows the same rule, so with express delivery both keys can be absent
        // while every other key is still sent.
        if (outLogisticsid != "") {
            map["outLogisticsid"] = outLogisticsid
        }
        map["outOutdate"] = outOutdate
        map["outProvince"] = outProvince
        map["outCity"] = outCity
        map["outCounty"] = outCounty
        map["outAddress"] = outAddress
        map["outClientname"] = outClientname
        map["outClientphone"] = outClientphone
        map["outCardid"] = outCardid
        map["outCardimg"] = outCardimg
        map["outCardbackimg"] = outCardbackimg
        map["outPassword"] = outPassword
        map["outInvoice"] = outInvoice
        map["outMytake"] = outMytake
        map["outAgentState"] = outAgentState
        // The value of outOutstate goes out under the key "outOutState", with a capital S.
        map["outOutState"] = outOutstate
        map["orderID"] = orderID
        // outID ties this submission to the application whose details getOrderOutDetail loaded.
        map["outID"] = outID
        map["outTransport"] = outTransport

        model.applySettlement(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // Only status 0 counts as success; every other code, token-invalid ones
                    // included, goes to applySettlementFail with the server message.
                    if (t.statusCode == 0) {
                        view.applySettlementSuccess()
                    } else {
                        view.applySettlementFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network and parsing errors use the same failure callback as a non-zero
                    // status, so the view cannot tell the two apart.
                    view.applySettlementFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
