/*
 * Presenter for a form that builds and submits a depot order: it loads a goods-type config, loads
 * or parses quality config lists, uploads picture files and finally posts the order fields. Each
 * network method follows one pattern: the model is given an RxJava Observer, onSubscribe hands the
 * subscription to addDisposable, and onNext or onError forward the outcome to the attached
 * AddOutSettlementView. A status code of 0 is success, either of the two token constants sends the
 * view to goLogin, and any other code is reported through the matching fail callback. Responses
 * that arrive while no view is attached are dropped. The methods share no state besides the two
 * model instances, and no call order between them is enforced here.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.AddOutSettlementView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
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

class AddOutSettlementPresent : BasePresenter<AddOutSettlementView>() {
    /**
     * Serves the picture uploads, the quality lookup and the order submission.
     */
    private val model = AgentFunctionModel()
    /**
     * Used in this class only for the goods-type config request.
     */
    val model2 = AgreementTransactionModel()

    /**
     * Takes no arguments; the outcome reaches the view either as a GoodsTypeBean or as a failure
     * text.
     */
    fun getConfigTypeMap() {
        model2.getConfigTypeMap(
            object : Observer<BaseResponse2> {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(beans: BaseResponse2) {
                    // If the view detached before the response arrived, the result is ignored
                    // rather than delivered to a missing view.
                    if (!isViewAttached()) {
                        return
                    }
                    if (beans.statusCode == 0) {
                        val data = beans.message
                        // beans.message arrives untyped, so it is written back to JSON and parsed
                        // again to obtain a typed GoodsTypeBean; the other success branches use
                        // the same round trip.
                        val str = Gson().toJson(data)
                        val bean: GoodsTypeBean = Gson().fromJson(str, GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(bean)
                    } else if (beans.statusCode == Constants.NET_TOKEN_INVI_1 || beans.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // Both token status codes are handled alike: no error text is shown and
                        // the view is sent to login instead.
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(beans.message.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    if (!isViewAttached()) {
                        return
                    }
                    // Throwable.message is nullable, so an error without a message reaches the
                    // view as the text "null"; every onError here behaves the same way.
                    view.getConfigTypeMapFail(e.message.toString())
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends one file as a multipart part named "file" under the file's own name. types is never
     * sent to the server; it only comes back to the view unchanged so the caller can tell which
     * upload finished, e.g. uploading "a.jpg" with types 3 ends in upLoadPictureSuccess(list, 3).
     */
    fun upLoadPicture(file: File, types: Int) {
        val mediaType = MediaType.parse("multipart/form-data")
        val requestBody = RequestBody.create(mediaType, file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadPicture(part, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(beans: BaseResponse2) {
                if (!isViewAttached()) {
                    return
                }
                if (beans.statusCode == 0) {
                    val data = beans.message
                    val str = Gson().toJson(data)
                    // The TypeToken keeps the generic List<String> type, which a plain class
                    // literal would lose to erasure.
                    val bean: List<String> = Gson().fromJson<List<String>>(
                        str, object : TypeToken<List<String>>() {}.type
                    )
                    view.upLoadPictureSuccess(bean, types)
                } else if (beans.statusCode == Constants.NET_TOKEN_INVI_1 || beans.statusCode == Constants.NET_TOKEN_INVI_2) {
                    view.goLogin()
                } else {
                    view.upLoadPictureString(beans.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (!isViewAttached()) {
                    return
                }
                view.upLoadPictureString(e.message.toString())
            }

            override fun onComplete() {}
        })
    }

    /**
     * Same request and parsing as upLoadPicture; only the view callbacks differ
     * (upLoadMorePictureSuccess and upLoadMorePictureString), so the view can route the two kinds
     * of upload to separate handlers.
     */
    fun upLoadMorePicture(file: File, types: Int) {
        val mediaType = MediaType.parse("multipart/form-data")
        val requestBody = RequestBody.create(mediaType, file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadPicture(part, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(beans: BaseResponse2) {
                if (!isViewAttached()) {
                    return
                }
                if (beans.statusCode == 0) {
                    val data = beans.message
                    val str = Gson().toJson(data)
                    val bean: List<String> = Gson().fromJson<List<String>>(
                        str, object : TypeToken<List<String>>() {}.type
                    )
                    view.upLoadMorePictureSuccess(bean, types)
                } else if (beans.statusCode == Constants.NET_TOKEN_INVI_1 || beans.statusCode == Constants.NET_TOKEN_INVI_2) {
                    view.goLogin()
                } else {
                    view.upLoadMorePictureString(beans.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (!isViewAttached()) {
                    return
                }
                view.upLoadMorePictureString(e.message.toString())
            }

            override fun onComplete() {}
        })
    }

    /**
     * Asks for the quality config of a single grain: the request map holds exactly one key,
     * grainID.
     */
    fun getQuality(grainID: String) {
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        model.getQuality(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(beans: BaseResponse2) {
                if (!isViewAttached()) {
                    return
                }
                if (beans.statusCode == 0) {
                    val data = beans.message
                    val str = Gson().toJson(data)
                    val bean = Gson().fromJson(str, QulityConfigListBean::class.java)
                    // Only the qulityConfigList field of the parsed bean is passed on, through the
                    // same callback that getLocalQuality uses.
                    view.getQualitySuccess(bean.qulityConfigList)
                } else if (beans.statusCode == Constants.NET_TOKEN_INVI_1 || beans.statusCode == Constants.NET_TOKEN_INVI_2) {
                    view.goLogin()
                } else {
                    view.getQualityFail(beans.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (!isViewAttached()) {
                    return
                }
                view.getQualityFail(e.message.toString())
            }

            // Nothing happens on completion; all view updates come from onNext or onError.
            override fun onComplete() {

            }
        })
    }

    /**
     * Local counterpart of getQuality: it parses a caller-supplied JSON array of QulityConfigBean
     * without any network call and reports through the same success and fail callbacks.
     */
    fun getLocalQuality(jsonQuality: String) {
        try {
            val list: List<QulityConfigBean> = Gson().fromJson<List<QulityConfigBean>>(
                jsonQuality,
                object : TypeToken<List<QulityConfigBean>>() {}.type
            )
            // An array with no elements counts as a failure, so the view gets a fixed empty-data
            // message instead of an empty list.
            if (list.isNotEmpty()){
                view.getQualitySuccess(list)
            }else{
                view.getQualityFail("获取的数据为空")
            }
        } catch (e: Exception) {
            view.getQualityFail(e.message.toString())
        }

    }


    /**
     * Every parameter defaults to the empty string. Named arguments keep values in the right
     * slots, because all 44 parameters share the String type and the compiler cannot catch a swap.
     */
    fun addDepotOrder(
        orderType: String = "",
        userID: String = "",
        sellUserID: String = "",
        buyUserID: String = "",
        orderBugprice: String = "",
        orderContract: String = "",
        orderTarget: String = "",
        orderTargetprice: String = "",
        orderGbgrade: String = "",
        orderGraingrade: String = "",
        orderStartdate: String = "",
        orderEnddate: String = "",
        orderQuotedID: String = "",
        orderQuotedprice: String = "",
        orderMinprice: String = "",
        orderMinton: String = "",
        grainID: String = "",
        grainVariety: String = "",
        orderCountry: String = "",
        orderProvince: String = "",
        orderCity: String = "",
        orderCounty: String = "",
        depotID: String = "",
        depotNum: String = "",
        orderNumber: String = "",
        orderDealnumber: String = "",
        orderPacktype: String = "",
        orderYear: String = "",
        orderDelaystate: String = "",
        orderDelaymoreday: String = "",
        orderOriginalimg: String = "",//原单
        orderQualityimg: String = "",//质检单图
        orderStockoutimg: String = "",//出库单图
        orderOtherimg: String = "",//其他
        orderQuajson: String = "",//质检单
        orderOutnum: String = "",
        offerPrice: String = "",
        grainStorageType: String = "",
        uploadOrderStockoutimg: String = "",
        uploadedOrderQualityimg: String = "",
        isModify: String = "",//是否是修改订单操作
        orderID: String = "",//修改订单操作 标识 订单id
        uploadedOtherimg: String = "",
        storehouseName: String = ""
    ) {
        // Each parameter is written under a key equal to its own name with no filtering, so the
        // request always carries all 44 keys and omitted ones are sent as empty strings; a call
        // that sets only orderType = "1" sends orderType "1" plus 43 empty values.
        val map = mutableMapOf<String, String>()
        map["orderType"] = orderType
        map["userID"] = userID
        map["sellUserID"] = sellUserID
        map["buyUserID"] = buyUserID
        map["orderBugprice"] = orderBugprice
        map["orderContract"] = orderContract
        map["orderTarget"] = orderTarget
        map["orderTargetprice"] = orderTargetprice
        map["orderGbgrade"] = orderGbgrade
        map["orderGraingrade"] = orderGraingrade
        map["orderStartdate"] = orderStartdate
        map["orderEnddate"] = orderEnddate
        map["orderQuotedID"] = orderQuotedID
        map["orderQuotedprice"] = orderQuotedprice
        map["orderMinprice"] = orderMinprice
        map["orderMinton"] = orderMinton
        map["grainID"] = grainID
        map["grainVariety"] = grainVariety
        map["orderCountry"] = orderCountry
        map["orderProvince"] = orderProvince
        map["orderCity"] = orderCity
        map["orderCounty"] = orderCounty
        map["depotID"] = depotID
        map["depotNum"] = depotNum
        map["orderNumber"] = orderNumber
        map["orderDealnumber"] = orderDealnumber
        map["orderPacktype"] = orderPacktype
        map["orderYear"] = orderYear
        map["orderDelaystate"] = orderDelaystate
        map["orderDelaymoreday"] = orderDelaymoreday
        map["orderOriginalimg"] = orderOriginalimg
        map["orderQualityimg"] = orderQualityimg
        map["orderStockoutimg"] = orderStockoutimg
        map["orderOtherimg"] = orderOtherimg
        map["orderQuajson"] = orderQuajson
        map["orderOutnum"] = orderOutnum
        map["offerPrice"] = offerPrice
        map["grainStorageType"] = grainStorageType
        map["uploadOrderStockoutimg"] = uploadOrderStockoutimg
        map["uploadedOrderQualityimg"] = uploadedOrderQualityimg
        map["isModify"] = isModify
        map["orderID"] = orderID
        map["uploadedOtherimg"] = uploadedOtherimg
        map["storehouseName"] = storehouseName


        // This request observes BaseResponse rather than BaseResponse2, and success carries no
        // payload: the view only receives addDepotOrderSuccess.
        model.addDepotOrder(map, object : Observer<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(beans: BaseResponse) {
                    if (!isViewAttached()) {
                        return
                    }
                    if (beans.statusCode == 0) {
                        view.addDepotOrderSuccess()
                    } else if (beans.statusCode == Constants.NET_TOKEN_INVI_1 || beans.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.addDepotOrderFail(beans.message.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    if (!isViewAttached()) {
                        return
                    }
                    view.addDepotOrderFail(e.message.toString())
                }

                override fun onComplete() {

                }
            })
    }
}
