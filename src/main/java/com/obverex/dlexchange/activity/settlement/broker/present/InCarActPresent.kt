/*
 * Uploads pictures, loads quality configuration from a local JSON string or from the server, and
 * submits or updates a car record for InCarActView. Each network method puts its parameters into a
 * string map or a multipart part and passes them, with an anonymous RxJava Observer, to
 * BrokerSettlementModel or AgentFunctionModel. The observer then routes the response back to the
 * view. Subscriptions go to the base presenter through addDisposable, and every network callback
 * checks isViewAttached before touching the view. A statusCode of 0 means success. The upload and
 * server quality calls also send the user to login on either token constant, while the two submit
 * calls treat any non-zero code as failure.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.InCarActView
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.bean.QulityConfigListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class InCarActPresent : BasePresenter<InCarActView>() {

    val model = BrokerSettlementModel()
    /**
     * Used only for the server quality lookup; every other request goes through model.
     */
    private val model1 = AgentFunctionModel()
    /**
     * Uploads one file as a multipart form part named "file". position and types are not sent to
     * the server; they are only echoed back to whichever view callback fires, so the view can
     * match the result to its picture slot.
     */
    fun upLoadPictures(file: File, position: Int, types: Int) {
        // The file is sent with a multipart/form-data content type, and the part's filename is
        // taken from the local file name.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to the base presenter's addDisposable, as every observer
                // in these presenters does.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Results that arrive after the view has detached are dropped silently.
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val json = Gson()
                        val listType = object : TypeToken<List<String>>() {

                        }.type
                        // The untyped message is serialised back to JSON and re-read as
                        // List<String>. For example, a message holding a JSON array of two strings
                        // becomes a two-element list passed to upLoadPicturesSuccess.
                        val list = json.fromJson<List<String>>(json.toJson(data), listType)
                        view.upLoadPicturesSuccess(list, position, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Any other status passes the message text as the error; a null message
                        // becomes the literal text "null" through toString.
                        view.upLoadPicturesString(t.message.toString(), position, types)

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // Transport and parsing errors reuse the same failure callback, so the view
                    // sees a single error path for both.
                    view.upLoadPicturesString(e.message.toString(), position, types)
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Parses a caller-supplied JSON array of quality configs without any network call. stype picks
     * the out callbacks when true and the in callbacks when false.
     */
    fun getLocalQuality(jsonQuality: String, stype: Boolean) {
        try {
            val listType = object : TypeToken<List<QulityConfigBean>>() {

            }.type
            // If Gson yields null, for example for null input, the isNotEmpty call below throws
            // and the catch reports the failure.
            val list = Gson().fromJson<List<QulityConfigBean>>(jsonQuality, listType)
            if (list.isNotEmpty()) {
                if (stype)
                    view.getOutQualitySuccess(list)
                else
                    view.getInQualitySuccess(list)
            } else {
                // An empty but valid array is reported as a failure with a fixed message rather
                // than passed on as an empty list.
                if (stype)
                    view.getOutQualityFail("获取的数据为空")
                else
                    view.getInQualityFail("获取的数据为空")
            }
        } catch (e: Exception) {
            // On a parse error, the out path forwards the exception message, while the in path
            // sends the same fixed message as the empty case.
            if (stype)
                view.getOutQualityFail(e.message.toString())
            else
                view.getInQualityFail("获取的数据为空")
        }

    }

    /**
     * Looks up quality configs for one grainID on the server; the results always go to the
     * in-quality callbacks.
     */
    fun getQuality(grainID: String) {
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        model1.getQuality(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val json = Gson()
                        // The message must deserialise to QulityConfigListBean, and only its
                        // qulityConfigList field reaches the view.
                        val list = json.fromJson(json.toJson(data), QulityConfigListBean::class.java).qulityConfigList
                        view.getInQualitySuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getInQualityFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getInQualityFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Creates a car record under outID. carID and carLogisprice are sent only when non-blank;
     * every other field is sent as given, even when empty.
     */
    fun inStorageCar(outID: String, carID: String, carInnet: String,
                     carIngross: String, carIntare: String, carInquajson: String,
                     carInimg: String, uploadedInimg: String, carLogisprice: String) {
        val map = mutableMapOf<String, String>()
        if (carID.isNotBlank()) {
            map["carID"] = carID
        }
        if (carLogisprice.isNotBlank())
            map["carLogisprice"] = carLogisprice
        map["outID"] = outID
        map["carIntare"] = carIntare
        map["carIngross"] = carIngross
        map["carInnet"] = carInnet
        map["carInquajson"] = carInquajson
        map["carInimg"] = carInimg
        map["uploadedInimg"] = uploadedInimg

        // Here any non-zero statusCode, the token codes included, goes to outStorageCarFail,
        // because there is no goLogin branch.
        model.inStorageCar(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.outStorageCarSuccess()
                    } else {
                        view.outStorageCarFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.outStorageCarFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Updates a car record through model.outUpdateCar with type fixed to "2". carID is always
     * sent, while carInnet and carLogisprice are left out of the map when blank.
     */
    fun inUpdateCar(outID: String, carID: String, carInnet: String,
                    carIngross: String, carIntare: String, carInquajson: String,
                    carInimg: String, uploadedInimg: String, carLogisprice: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = "2"
        map["outID"] = outID
        map["carID"] = carID
        if (carInnet.isNotBlank())
            map["carInnet"] = carInnet
        if (carLogisprice.isNotBlank())
            map["carLogisprice"] = carLogisprice
        map["carIntare"] = carIntare
        map["carIngross"] = carIngross
        map["carInquajson"] = carInquajson
        map["carInimg"] = carInimg
        map["uploadedInimg"] = uploadedInimg
        // Results go to the outSave callbacks; as in inStorageCar, non-zero codes are not checked
        // against the token constants.
        model.outUpdateCar(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.outSaveCarSuccess()
                    } else {
                        view.outSaveCarFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.outSaveCarFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })

    }
}
