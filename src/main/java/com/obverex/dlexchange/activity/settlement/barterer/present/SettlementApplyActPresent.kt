/*
 * Presenter behind the settlement (outbound) application screen: it formats dates for display,
 * uploads a picture, loads the list of transport methods and submits the outbound request. Each
 * network method builds its request data, hands it to the single BartererSettlementModel together
 * with an RxJava Observer, and the Observer routes the result back to the view. Every callback is
 * dropped when no view is attached, so results that arrive after the screen has gone touch
 * nothing. A status code of 0 counts as success; the upload and transport calls also send the two
 * token-invalid codes to goLogin, while any other code or a thrown error goes to the matching
 * failure callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyActView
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
class SettlementApplyActPresent : BasePresenter<SettlementApplyActView>() {
    /**
     * One model instance serves every request this presenter makes; the presenter keeps no other
     * state between calls.
     */
    private val model: BartererSettlementModel = BartererSettlementModel()

    /**
     * date转string
     */
    fun dateToString(date: Date): String {
        // A new formatter is built per call, using the default locale and time zone; month and day
        // are zero-padded, so month 3, day 5 prints as "-03-05".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(date)
    }

    /**
     * 上传图片接口
     */
    fun upLoadPicture(file: File, types: Int) {
        // The part body streams the given file's contents when the request is written and is
        // labelled with the multipart/form-data media type.
        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"), file
        )
        // The server receives the picture as form field "file" and sees the local file's name as
        // the upload's file name.
        val watermarkMaker = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        model.upLoadPicture(watermarkMaker, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // onSubscribe runs before any result in RxJava's Observer contract, so the
                // subscription is registered here before onNext or onError can fire.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val jsonString = t.message
                            val gson = Gson()
                            // Turning message back into JSON text and parsing that with a
                            // TypeToken converts the payload into a List<String>, whatever
                            // in-memory shape message has.
                            val json = gson.toJson(jsonString)
                            val listType: Type = object : TypeToken<List<String>>() {}.type
                            // types plays no part in the request; it is passed back unchanged with
                            // the parsed list.
                            view.upLoadPictureSuccess(gson.fromJson(json, listType), types)
                        }
                        // Both token-invalid codes send the user to login instead of showing an
                        // error.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // When the exception has no message, Kotlin's toString on null yields the text
                    // "null", and the view receives that.
                    view.upLoadPictureString(e.message.toString())
                }
            }

            // Nothing runs on completion, because every outcome is already reported from onNext or
            // onError.
            override fun onComplete() {

            }

        })
    }

    /**
     * 获取运输方式
     */
    fun getTransportTypeMap() {
        // The transport list request sends an empty parameter map.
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
                            // The same round trip through Gson, here producing a
                            // List<TransportBean>.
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
     * @param outTransport ------ 运输编号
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
        outTransport: String
    ) {
        // Every field goes into the map, even when empty, so the server always receives all
        // nineteen keys.
        val map = mutableMapOf<String, String>()
        map["outLogisprice"] = outLogisprice
        map["outLogisticsid"] = outLogisticsid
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
        // The parameter outOutstate is sent under the key "outOutState", with a capital S.
        map["outOutState"] = outOutstate
        map["orderID"] = orderID
        map["outTransport"] = outTransport

        model.applySettlement(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // This call has no token-invalid branch: any non-zero status, including those
                    // codes, goes to applySettlementFail with the server's message.
                    if (t.statusCode == 0) {
                        view.applySettlementSuccess()
                    } else {
                        view.applySettlementFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.applySettlementFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
