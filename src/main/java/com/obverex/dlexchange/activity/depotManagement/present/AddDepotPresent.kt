/*
 * Presenter for the add-depot screen: it uploads picture files, loads the type configuration and
 * submits the depot form through DepotManagementModel, then reports each result to AddDepotView.
 * Every request passes an RxJava Observer whose Disposable goes to addDisposable when the
 * subscription starts. Every reply is sorted by statusCode: 0 means success, either token-invalid
 * constant sends the view to goLogin, and any other code goes to the matching failure callback
 * with the message text. Success payloads arrive in the untyped message field and are turned into
 * typed objects by a Gson write-then-read round trip. No view callback runs unless isViewAttached
 * is true.
 */
package com.obverex.dlexchange.activity.depotManagement.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotManagement.model.DepotManagementModel
import com.obverex.dlexchange.activity.depotManagement.view.AddDepotView
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddDepotPresent : BasePresenter<AddDepotView>() {

    /**
     * The one model instance is used by every request this presenter makes, and its visibility
     * lets other code reach it.
     */
    val model: DepotManagementModel = DepotManagementModel()

    /**
     * 上传图片
     */
    fun upLoadPicture(file: File, position: Int) {
        // The whole file becomes the request body, sent as a multipart part named "file" and
        // labelled with the file's own name.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        //创建MultipartBody.Part
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Both upLoadPicture overloads do the same work and differ only in the tag they echo back:
        // an Int position here, a String types in the other. The view uses that tag to match an
        // upload result to the slot that started it.
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Each upload registers its own subscription with the presenter through
                // addDisposable, so several uploads in flight each have one.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // When the view is detached the reply is dropped and no callback of any kind runs.
                if (isViewAttached)
                    when (t.statusCode) {
                        0 -> {
                            // message has no fixed type, so it is written back to JSON and read as
                            // List<String>. For example, a message holding a two-item JSON array
                            // of strings gives a two-element list, which is passed on with the
                            // same position.
                            val json = Gson().toJson(t.message)
                            val list: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                            view.upLoadPictureSuccess(list, position)
                        }
                        // Both token-invalid codes only call goLogin, and upLoadPictureString is
                        // not called for them.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.upLoadPictureString(t.message.toString(), position)
                    }
            }

            // Left empty: every outcome is handled in onNext or onError.
            override fun onComplete() {

            }

            // On a transport error, e.message can be null, and Kotlin's toString on null then
            // passes the text "null" to the view.
            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.upLoadPictureString(e.message.toString(), position)
            }

        })
    }

    /**
     * 上传图片
     */
    fun upLoadPicture(file: File, types: String) {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        //创建MultipartBody.Part
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Same flow as the positional overload; only the tag passed to the view callbacks differs.
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached)
                    when (t.statusCode) {
                        0 -> {
                            val json = Gson().toJson(t.message)
                            val list: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                            view.upLoadPictureSuccess(list, types)
                        }
                        // As in the other overload, an invalid token sends the view to login and
                        // skips the failure callback.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.upLoadPictureString(t.message.toString(), types)
                    }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.upLoadPictureString(e.message.toString(), types)
            }

        })
    }

    /**
     * 查看配置
     */
    fun getTypeConfig() {
        // The map stays empty, so the configuration request carries no parameters.
        val map = mutableMapOf<String, String>()
        model.getTypeConfig(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached)
                    when (t.statusCode) {
                        0 -> {
                            // The untyped message is written to JSON and read back as
                            // AddDepotConfigTypeBean; the view gets the whole bean.
                            val config =
                                    Gson().fromJson(Gson().toJson(t.message), AddDepotConfigTypeBean::class.java)
                            view.getTypeConfigSuccess(config)
                        }
                        // An invalid token leads to goLogin, not getTypeConfigFail.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getTypeConfigFail(t.message.toString())
                    }
            }

            override fun onComplete() {

            }

            // A transport error reaches the view through the same getTypeConfigFail callback as a
            // non-zero status.
            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getTypeConfigFail(e.message.toString())
            }

        })
    }

    /**
     * 提交仓库
     */
    fun addDepot(
            userLegalname: String,//法人姓名
            userLegalphone: String,//法人手机号
            userLegalcardid: String,//法人身份证
            userLegalimg: String,
            userLegalbackimg: String,
            userName: String,//用户名
            userPhone: String,//电话
            userOrgfixed: String,//座机号
            userCardid: String,//身份证号
            userEmail: String,//邮箱
            userCardimg: String,
            userCardbackimg: String,
            userOrgfunds: String,//注册资金
            userOrgcode: String,//用户的组织机构代码
            userOrgAddress: String,//组织机构住所(注册地址)
            userOrgRTime: String,//营业期限-起
            userOrgETime: String,//营业期限-止
            bankName: String,//开户行
            bankCarid: String,//银行卡号
            bankUsername: String,//用户的银行账号户名
            bankAddress: String,//用户的银行账户所属银行区域
            bankPassword: String,//用户的银行账户交易密码
            userOrgbuslicense: String,
            userPassword: String,
            depotType: String,//仓库类型id
            depotName: String,//仓库名称
            depotQuaimage: String,
            depotSigndate: String,//成立时间
            depotWpcertificate: String,
            depotInvestAmount: String,//投资金额
            depotProvince: String,//仓库区域 省
            depotCity: String,//市
            depotCounty: String,//县
            depotAddress: String,//详细地址
            depotHouseacreage: String,//厂区面积
            depotHousesnumber: String,//厂区栋数
            depotHousecondition: String,//仓库面积
            depotHousevolume: String,//仓库容积
            depotHousefunction: String,//库储功能
            depotBuildtime: String,//仓库建成时间
            depotHouseuseyear: String,//仓库年限
            depotEverymaxvolume: String,//单仓最大容量
            depotHouselevel: String,//仓库立体层级
            depotIspackage: String,//打包程度
            depotIstraining: String,//是否培训
            depotIsTrucking: String,
            depotDepthdate: String,
            depotConveyorsnum: String,
            depotEquiandIns: String,
            depotIsopenstorage: String,
            depotLaboratory: String,
            depotWarestructure: String,
            depotBuildstructure: String,
            depotCommonwayout: String,
            depotOtherimg: String,
            depotServiceInfo: String) {
        // Every parameter is stored unchanged under a key spelled exactly like its own name, 56
        // entries in all. Nothing here checks or trims the values, so empty strings are sent as
        // empty values. mutableMapOf keeps insertion order, so the entries stay in the order they
        // are put in.
        val map = mutableMapOf<String, String>()
        map["userLegalname"] = userLegalname
        map["userLegalphone"] = userLegalphone
        map["userLegalcardid"] = userLegalcardid
        map["userLegalimg"] = userLegalimg
        map["userLegalbackimg"] = userLegalbackimg
        map["userName"] = userName
        map["userPhone"] = userPhone
        map["userOrgfixed"] = userOrgfixed
        map["userCardid"] = userCardid
        map["userEmail"] = userEmail
        map["userCardimg"] = userCardimg
        map["userCardbackimg"] = userCardbackimg
        map["userOrgfunds"] = userOrgfunds
        map["userOrgcode"] = userOrgcode
        map["userOrgAddress"] = userOrgAddress
        map["userOrgRTime"] = userOrgRTime
        map["userOrgETime"] = userOrgETime
        map["bankName"] = bankName
        map["bankCarid"] = bankCarid
        map["bankUsername"] = bankUsername
        map["bankAddress"] = bankAddress
        map["bankPassword"] = bankPassword
        map["userOrgbuslicense"] = userOrgbuslicense
        map["userPassword"] = userPassword
        map["depotType"] = depotType
        map["depotName"] = depotName
        map["depotQuaimage"] = depotQuaimage
        map["depotSigndate"] = depotSigndate
        map["depotWpcertificate"] = depotWpcertificate
        map["depotInvestAmount"] = depotInvestAmount
        map["depotProvince"] = depotProvince
        map["depotCity"] = depotCity
        map["depotCounty"] = depotCounty
        map["depotAddress"] = depotAddress
        map["depotHouseacreage"] = depotHouseacreage
        map["depotHousesnumber"] = depotHousesnumber
        map["depotHousecondition"] = depotHousecondition
        map["depotHousevolume"] = depotHousevolume
        map["depotHousefunction"] = depotHousefunction
        map["depotBuildtime"] = depotBuildtime
        map["depotHouseuseyear"] = depotHouseuseyear
        map["depotEverymaxvolume"] = depotEverymaxvolume
        map["depotHouselevel"] = depotHouselevel
        map["depotIspackage"] = depotIspackage
        map["depotIstraining"] = depotIstraining
        map["depotIsTrucking"] = depotIsTrucking
        map["depotDepthdate"] = depotDepthdate
        map["depotConveyorsnum"] = depotConveyorsnum
        map["depotEquiandIns"] = depotEquiandIns
        map["depotIsopenstorage"] = depotIsopenstorage
        map["depotLaboratory"] = depotLaboratory
        map["depotWarestructure"] = depotWarestructure
        map["depotBuildstructure"] = depotBuildstructure
        map["depotCommonwayout"] = depotCommonwayout
        map["depotOtherimg"] = depotOtherimg
        map["depotServiceInfo"] = depotServiceInfo
        // This call takes a plain BaseResponse rather than BaseResponse2 because success has no
        // payload to parse; the view is only told that it worked.
        model.addDepot(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached)
                    // Same status dispatch as the other requests: 0 for success, the two token
                    // codes for login, and anything else reported as a failure.
                    when (t.statusCode) {
                        0 -> view.addDepotSuccess()
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.addDepotFail(t.message.toString())
                    }
            }

            override fun onComplete() {

            }

            // Transport failures and rejected submissions both end in addDepotFail, so the view
            // cannot tell them apart.
            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.addDepotFail(e.message.toString())
            }

        })
    }
}
