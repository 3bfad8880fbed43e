/*
 * Drives a screen that uploads pictures, loads grain quality indicators, loads a goods-type
 * configuration and submits a 44-field order form, reporting each outcome to AddInTransactionView.
 * Each network method builds its request, hands an RxJava Observer to AgentFunctionModel or
 * AgreementTransactionModel, and interprets the reply inside that Observer. Every reply follows
 * one pattern: status 0 decodes the message into a typed value and calls a success method, either
 * token-invalid code calls goLogin, and any other code or a thrown error calls the matching
 * failure method with its text. Subscriptions are registered through addDisposable, and no network
 * reply reaches the view while isViewAttached is false.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.AddInTransactionView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.bean.QulityConfigListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddInTransactionPresent : BasePresenter<AddInTransactionView>() {

    /**
     * Serves the upload, quality and order-submission requests; model2 below is used only by
     * getConfigTypeMap.
     */
    private val model: AgentFunctionModel = AgentFunctionModel()
    val model2: AgreementTransactionModel = AgreementTransactionModel()

    fun upLoadPicture(file: File, types: Int) {
        // The whole file becomes the request body with a multipart/form-data media type, and
        // createFormData wraps it as a form field named "file" that carries the file's own name.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // types is never sent to the server; it is handed back unchanged to upLoadPictureSuccess
        // so the caller can tell which request a reply answers.
        model.upLoadPicture(part, object : io.reactivex.Observer<BaseResponse2> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                // Registers the subscription through the addDisposable inherited from
                // BasePresenter, as every Observer in this class does.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A reply that arrives once the view is no longer attached is dropped, so the view
                // is never called after detaching.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val response = t.message
                        val gson = Gson()
                        // The message is serialized back to JSON and parsed as a list of strings,
                        // so a message holding two paths becomes a two-element MutableList; the
                        // anonymous TypeToken subclass keeps the String element type that a plain
                        // class literal would lose.
                        val bean = gson.fromJson<MutableList<String>>(
                            gson.toJson(response),
                            object : TypeToken<MutableList<String>>() {

                            }.type
                        )
                        view.upLoadPictureSuccess(bean, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // Both token-invalid codes lead to the same login redirect instead of an
                        // error message.
                        view.goLogin()
                    } else {
                        view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If the throwable has no message, calling toString on the null gives the text
                    // "null", and that is what the view receives.
                    view.upLoadPictureString(e.message.toString())
                }
            }

            // Nothing to do here, because every outcome has already been handled in onNext or
            // onError.
            override fun onComplete() {
            }

        })
    }

    /**
     * Sends the same request through the same model call as upLoadPicture; only the view callbacks
     * differ, so the view can handle this flow apart from the single-picture one.
     */
    fun upLoadMorePicture(file: File, types: Int) {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.upLoadPicture(part, object : io.reactivex.Observer<BaseResponse2> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val response = t.message
                        val gson = Gson()
                        val bean = gson.fromJson<MutableList<String>>(
                            gson.toJson(response),
                            object : TypeToken<MutableList<String>>() {

                            }.type
                        )
                        view.upLoadMorePictureSuccess(bean, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // A failure status passes the raw message text to the view, as
                        // upLoadPicture does.
                        view.upLoadMorePictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.upLoadMorePictureString(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun getQuality(grainID: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        // The request map holds only the grain ID to look up.
        map["grainID"] = grainID
        model.getQuality(map, object : io.reactivex.Observer<BaseResponse2> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val response = t.message
                        val gson = Gson()
                        // The message is decoded as a wrapper bean, and only its qulityConfigList
                        // is passed on, so the view receives a list just as getLocalQuality gives
                        // it.
                        val bean = gson.fromJson(gson.toJson(response), QulityConfigListBean::class.java)
                        view.getQualitySuccess(bean.qulityConfigList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getQualityFail(t.message.toString())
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
     * Parses quality indicators from a JSON string already held by the caller, with no network
     * call, and reports through the same getQualitySuccess and getQualityFail callbacks that
     * getQuality uses.
     */
    fun getLocalQuality(jsonQuality:String){
        try {
            val bean: MutableList<QulityConfigBean> = Gson().fromJson(jsonQuality, object : TypeToken<MutableList<QulityConfigBean>>() {

            }.type)
            // An empty array such as "[]" parses without error but is reported as a failure with a
            // fixed message instead of being passed on as an empty list.
            if (bean.isNullOrEmpty()) {
                view.getQualityFail("获取的数据为空")
            } else {
                view.getQualitySuccess(bean)
            }
        }catch (e:Exception){
            // Malformed JSON makes Gson throw, and the exception's message goes to the same
            // failure callback.
            view.getQualityFail(e.message.toString())
        }
    }

    /**
     * Every parameter has a default, so callers pass only the fields they need by name; for
     * example, addDepotOrder(orderType = "1", userID = id) still sends all 44 keys.
     */
    fun addDepotOrder(
        orderType: String = "",//1入库 2出库
        userID: String = "",//当前用户ID
        sellUserID: String = "",//出库保管方
        buyUserID: String = "",//出库委托方（下家）
        orderBugprice: String = "",//委托费
        orderContract: String = "",//委托期限
        orderTarget: String = "",//质量指标
        orderTargetprice: String = "",//质量指标报价
        orderGbgrade: String = "",//国标等级
        orderGraingrade: String = "",//粮油等级
        orderStartdate: String = "",//点价开始时间
        orderEnddate: String = "",//点价结束时间
        orderQuotedID: String = "",//点价标的方式
        orderQuotedprice: String = "",//点价价格
        orderMinprice: String = "",//最低为多少钱结束
        orderMinton: String = "",//最低结束数量
        grainID: String = "",//商品品类
        grainVariety: String = "",//商品品种
        orderCountry: String = "",//货物所在地
        orderProvince: String = "",//货物所在地省
        orderCity: String = "",//货物所在地市
        orderCounty: String = "",//货物所在地区县
        depotID: String = "",//仓库ID
        depotNum: String = "",//仓位号
        orderNumber: String = "",//入库量
        orderDealnumber: String = "",//成交数量
        orderPacktype: String = "",//包装类型 1包装 2散装
        orderYear: String = "",//年度
        orderDelaystate: String = "",//滞纳金状态 1有 2无
        orderDelaymoreday: String = "",//滞纳金多长时间开始收
        orderOriginalimg: String = "",//原始图片(如果上面传了文件，则传服务器回传路径)
        orderQualityimg: String = "",//质量图片(如果上面传了文件，则传服务器回传路径)
        orderStockoutimg: String = "",//出库图片
        orderOtherimg: String = "",//其他图片(如果上面传了文件，则传服务器回传路径)
        orderQuajson: String = "",//质量指标json
        orderOutnum: String = "",//出库数量
        offerPrice: String = "",//一口价
        grainStorageType: String = "",//储藏类型 1常规储藏 2低温仓储
        orderSerfee: String = "",//服务费
        uploadedOrderQualityimg: String = "",//之前上传过的质量图片ID,每张图片按“|”分割
        uploadedOtherimg: String = "",//之前上传过的其他图片ID,每张图片按“|”分割
        orderID: String = "",//修改入库委托时，传此入库委托的ID
        isModify: String = "",//是否是修改入库 1否 2是
        storehouseName: String = ""//生产地/品牌
    ) {
        // Each key is written on every call, defaults included, so the map always holds exactly 44
        // entries. The key strings, not the parameter names, go into the request, so renaming a
        // parameter leaves its key unchanged.
        val map: MutableMap<String, String> = mutableMapOf()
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
        map["orderSerfee"] = orderSerfee
        map["uploadedOrderQualityimg"] = uploadedOrderQualityimg
        map["uploadedOtherimg"] = uploadedOtherimg
        map["orderID"] = orderID
        map["isModify"] = isModify
        map["storehouseName"] = storehouseName
        // This call uses BaseResponse rather than BaseResponse2, and its success path decodes no
        // payload.
        model.addDepotOrder(map, object : io.reactivex.Observer<BaseResponse> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // Success tells the view only that the order was accepted; nothing from
                        // the reply is passed along.
                        view.addDepotOrderSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // A non-zero status other than the token codes hands the server's message
                        // text to the view.
                        view.addDepotOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.addDepotOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun getConfigTypeMap() {
        // The only request routed through AgreementTransactionModel rather than
        // AgentFunctionModel, and it takes no parameters.
        model2.getConfigTypeMap(object : io.reactivex.Observer<BaseResponse2> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val slist = t.message
                        val gson = Gson()
                        // Uses the same serialize-then-parse step as the other handlers, this time
                        // into a single GoodsTypeBean object instead of a list.
                        val bean = gson.fromJson<GoodsTypeBean>(gson.toJson(slist), GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network or parsing errors raised in the stream arrive here and are shown
                    // through the same failure callback as a bad status code.
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
