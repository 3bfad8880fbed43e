/*
 * Presenter that uploads image files, loads quality settings and sends outbound car records, and
 * also looks up car or driver details by logistics number or licence plate. Each network method
 * builds an ordered map of string parameters or a multipart part and hands it to one of two models
 * with an anonymous Observer. The Observer registers its Disposable through addDisposable and
 * routes the result to the view only while isViewAttached is true. Status code 0 means success.
 * The response message is serialized back to JSON with Gson and parsed into the expected bean or
 * list. Only the upload and quality-fetch callbacks send the two token-invalid codes to goLogin;
 * the other calls report every non-zero code as a plain failure.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.LogisticsNumberBean
import com.obverex.dlexchange.activity.settlement.broker.bean.MappingCarInfo
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.AddCarActView
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.bean.QulityConfigListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddCarActPresent : BasePresenter<AddCarActView>() {
    /**
     * Serves uploads, outbound car submit, save and update, and both car lookups; model1 is used
     * only for the remote quality request.
     */
    val model: BrokerSettlementModel = BrokerSettlementModel()
    private val model1: AgentFunctionModel = AgentFunctionModel()

    /**
     * position and type are not sent to the server. They are passed back unchanged to both the
     * success and failure callbacks, so the view can tell which slot a result belongs to when
     * several uploads are in flight.
     */
    fun upLoadPictures(file: File, position: Int, type: Int) {
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is named "file" and carries the local file name. RequestBody.create reads the
        // file's contents only when OkHttp writes the request.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registering the subscription lets the base presenter dispose of it, which ends
                // callbacks for a request still in flight.
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse2) {
                // When the view has detached, the response is dropped with no callback and no
                // retry.
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        val message = response.message
                        val json = Gson().toJson(message)
                        // The message must be a JSON array of strings for this parse to work. For
                        // example, a message of ["a.jpg","b.jpg"] gives a two-element list.
                        val list: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>(){}.type)
                        view.upLoadPicturesSuccess(list, position, type)
                    } else if (response.statusCode == Constants.NET_TOKEN_INVI_1 || response.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPicturesString(response.message.toString(), position, type)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Throwable.message can be null. Kotlin's toString on null gives the text
                    // "null", so the view always receives a non-null string.
                    view.upLoadPicturesString(e.message.toString(), position, type)
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Single-slot upload. Only type is echoed back, and only on success; both failure paths pass
     * just the error text.
     */
    fun upLoadPicture(file: File, type: Int) {

        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse2) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        val message = response.message
                        val json = Gson().toJson(message)
                        val list: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>(){}.type)
                        // Same parse as upLoadPictures: the message must be a JSON array of
                        // strings.
                        view.upLoadPictureSuccess(list, type)
                    } else if (response.statusCode == Constants.NET_TOKEN_INVI_1 || response.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPictureString(response.message.toString())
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
     * Parses quality settings from a JSON string the caller supplies, with no network call, and
     * reports synchronously on the caller's thread. Unlike the network callbacks, it does not
     * check isViewAttached.
     */
    fun getLocalQuality(jsonQuality: String) {
        try {
            // If the input is empty or the literal null, Gson returns null. Assigning that to the
            // non-null List type throws, and the catch below turns it into getQualityFail.
            val list: List<QulityConfigBean> = Gson().fromJson(jsonQuality, object : TypeToken<List<QulityConfigBean>>(){}.type)
            if (list.isEmpty()) {
                // A well-formed but empty array such as [] is reported as a failure with a fixed
                // message, not as an empty success.
                view.getQualityFail("获取的数据为空")
            } else {
                view.getQualitySuccess(list)
            }
        } catch (e: Exception) {
            view.getQualityFail(e.message.toString())
        }
    }

    /**
     * 获取质价项数据
     */
    fun getQuality(grainID: String) {

        // The grain ID is the only parameter; model1 performs the request.
        val paramsMap = linkedMapOf<String, String>()
        paramsMap["grainID"] = grainID


        model1.getQuality(paramsMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse2) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        val message = response.message
                        val json = Gson().toJson(message)
                        // The message is parsed as an object, and only its qulityConfigList is
                        // forwarded. There is no empty check here, so an empty list is passed to
                        // getQualitySuccess, unlike in getLocalQuality.
                        val bean = Gson().fromJson(json, QulityConfigListBean::class.java)
                        view.getQualitySuccess(bean.qulityConfigList)
                    } else if (response.statusCode == Constants.NET_TOKEN_INVI_1 || response.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getQualityFail(response.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getQualityFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

    /**
     * 出库提交
     *
     */
    fun outStorageCar(
        outID: String,
        carID: String,
        carLicense: String,
        carName: String,
        carPhone: String,
        carDrilicense: String,
        carDriimg: String,
        carTravelimg: String,
        carOuttare: String,
        carOutgross: String,
        carOutnet: String,
        carOutquajson: String,
        carOutimg: String,
        uploadedDriimg: String,
        uploadedTravelimg: String,
        uploadedOutimg: String,
        carLogisNum: String,
        carRealAddress: String
    ) {
        val paramsMap = linkedMapOf<String, String>()
        // type is always "1" for a submit; outSaveCar sends no type key at all.
        paramsMap["type"] = "1"
        // isNotBlank also treats whitespace-only IDs as missing, so "  " leaves the carID key out
        // entirely.
        if (carID.isNotBlank()) {
            // carID 为空时只传车牌号
            paramsMap["carID"] = carID
        }
        // Every other field is sent even when empty. The LinkedHashMap keeps keys in insertion
        // order.
        paramsMap["outID"] = outID
        paramsMap["carLicense"] = carLicense
        paramsMap["carName"] = carName
        paramsMap["carPhone"] = carPhone
        paramsMap["carDrilicense"] = carDrilicense
        paramsMap["carDriimg"] = carDriimg
        paramsMap["carTravelimg"] = carTravelimg
        paramsMap["carOuttare"] = carOuttare
        paramsMap["carOutgross"] = carOutgross
        paramsMap["carOutnet"] = carOutnet
        paramsMap["carOutquajson"] = carOutquajson
        paramsMap["carOutimg"] = carOutimg
        paramsMap["uploadedDriimg"] = uploadedDriimg
        paramsMap["uploadedTravelimg"] = uploadedTravelimg
        paramsMap["uploadedOutimg"] = uploadedOutimg
        paramsMap["carLogisNum"] = carLogisNum
        paramsMap["carRealAddress"] = carRealAddress


        model.outStorageCar(paramsMap, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // This callback has no token-invalid branch, so the login codes reach
            // outStorageCarFail as an ordinary message.
            override fun onNext(response: BaseResponse) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        view.outStorageCarSuccess()
                    } else
                        view.outStorageCarFail(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.outStorageCarFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

    /**
     * 出库保存
     *
     */
    fun outSaveCar(
        outID: String,
        carLicense: String,
        carName: String,
        carPhone: String,
        carDrilicense: String,
        carDriimg: String,
        carTravelimg: String,
        carOuttare: String,
        carOutgross: String,
        carOutnet: String,
        carOutquajson: String,
        carOutimg: String,
        carLogisNum: String,
        carRealAddress: String,
        uploadedDriimg: String,
        uploadedTravelimg: String
    ) {
        // Save differs from submit: it sends no type key, no carID and no uploadedOutimg, and it
        // lists carLogisNum and carRealAddress before the uploaded image fields.
        val paramsMap = linkedMapOf<String, String>()

        paramsMap["outID"] = outID
        paramsMap["carLicense"] = carLicense
        paramsMap["carName"] = carName
        paramsMap["carPhone"] = carPhone
        paramsMap["carDrilicense"] = carDrilicense
        paramsMap["carDriimg"] = carDriimg
        paramsMap["carTravelimg"] = carTravelimg
        paramsMap["carOuttare"] = carOuttare
        paramsMap["carOutgross"] = carOutgross
        paramsMap["carOutnet"] = carOutnet
        paramsMap["carOutquajson"] = carOutquajson
        paramsMap["carOutimg"] = carOutimg
        paramsMap["carLogisNum"] = carLogisNum
        paramsMap["carRealAddress"] = carRealAddress
        paramsMap["uploadedDriimg"] = uploadedDriimg
        paramsMap["uploadedTravelimg"] = uploadedTravelimg
        // Like submit, every non-zero status code, login codes included, goes to outSaveCarFail.
        model.outSaveCar(paramsMap, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        view.outSaveCarSuccess()
                    } else
                        view.outSaveCarFail(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.outSaveCarFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })


    }

    /**
     * 出库修改接口
     */
    fun outUpdateCar(
        outID: String,
        carID: String,
        carLicense: String,
        carName: String,
        carPhone: String,
        carDrilicense: String,
        carDriimg: String,
        carTravelimg: String,
        carOuttare: String,
        carOutgross: String,
        carOutnet: String,
        carOutquajson: String,
        carOutimg: String,
        uploadedDriimg: String,
        uploadedTravelimg: String,
        uploadedOutimg: String,
        carLogisNum: String
    ) {
        // Update always sends carID, even when blank, and sends no carRealAddress, unlike
        // outStorageCar.
        val paramsMap = linkedMapOf<String, String>()
        paramsMap["type"] = "1"
        paramsMap["outID"] = outID
        paramsMap["carID"] = carID
        paramsMap["carLicense"] = carLicense
        paramsMap["carName"] = carName
        paramsMap["carPhone"] = carPhone
        paramsMap["carDrilicense"] = carDrilicense
        paramsMap["carDriimg"] = carDriimg
        paramsMap["carTravelimg"] = carTravelimg
        paramsMap["carOuttare"] = carOuttare
        paramsMap["carOutgross"] = carOutgross
        paramsMap["carOutnet"] = carOutnet
        paramsMap["carOutquajson"] = carOutquajson
        paramsMap["carOutimg"] = carOutimg
        paramsMap["uploadedDriimg"] = uploadedDriimg
        paramsMap["uploadedTravelimg"] = uploadedTravelimg
        paramsMap["uploadedOutimg"] = uploadedOutimg
        paramsMap["carLogisNum"] = carLogisNum

        // The request goes to the update endpoint, but the result is reported through the save
        // callbacks.
        model.outUpdateCar(paramsMap, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        // Because update reuses outSaveCarSuccess and outSaveCarFail, the view
                        // cannot tell a save result from an update result through these callbacks.
                        view.outSaveCarSuccess()
                    } else
                        view.outSaveCarFail(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.outSaveCarFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 使用物流单号获取车辆司机信息
     */
    fun getCarLogisInfo(logisticsNumber: String) {
        // The logistics number is the only parameter sent for this lookup.
        val paramsMap = linkedMapOf<String, String>()
        paramsMap["logisticsNumber"] = logisticsNumber

        model.getCarLogisInfo(paramsMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse2) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        val message = response.message
                        val json = Gson().toJson(message)
                        // The message is parsed as a single LogisticsNumberBean object, not a
                        // list, despite the variable name.
                        val list: LogisticsNumberBean = Gson().fromJson(json, LogisticsNumberBean::class.java)
                        view.getCarLogisInfoSuccess(list)
                    } else
                        view.getCarLogisInfoFail(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCarLogisInfoFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

    /**
     * 获取车辆映射信息
     * @param carLicense 车牌号
     */
    fun getMappingCarInfo(carLicense: String) {
        // The licence plate is the only parameter; it is passed as given, with no trimming or
        // blank check.
        val paramsMap = linkedMapOf<String, String>()
        paramsMap["carLicense"] = carLicense


        model.getMappingCarInfo(paramsMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(response: BaseResponse2) {
                if (isViewAttached) {
                    if (response.statusCode == 0) {
                        val message = response.message
                        val json = Gson().toJson(message)
                        // The message is parsed as one MappingCarInfo object; a JSON array here
                        // would make Gson throw.
                        val list: MappingCarInfo = Gson().fromJson(json, MappingCarInfo::class.java)
                        view.getMappingCarInfoSuccess(list)
                    } else
                        view.getMappingCarInfoFail(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A transport or parsing error that reaches onError is reported through the
                    // same failure callback, using the exception's message text.
                    view.getMappingCarInfoFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

}
