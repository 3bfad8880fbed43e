/*
 * Backs the company account-opening form: it formats dates, uploads images, loads option lists of
 * a given type, looks up agents by region and finally submits the full registration. Every request
 * goes through one LoginModel with an anonymous Observer whose Disposable is passed to
 * addDisposable, and results reach CompanyOpenAccountView only while isViewAttached is true. A
 * statusCode of 0 means success. List payloads arrive as an untyped message that Gson
 * re-serializes and parses into typed lists. The upload and agent calls route the two token status
 * codes in Constants to goLogin, while other non-zero codes and stream errors go to the failure
 * callbacks.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.model.LoginModel
import com.obverex.dlexchange.activity.login.view.CompanyOpenAccountView
import com.obverex.dlexchange.bean.SelectAgentBean
import com.obverex.dlexchange.bean.TypeConfig
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyOpenAccountPresent : BasePresenter<CompanyOpenAccountView>() {
    /**
     * Every request method here shares this model, and the presenter keeps no other mutable state.
     */
    private val model = LoginModel()

    /**
     * 日期格式化为 yyyy-MM-dd
     */
    fun dateToString(date: Date): String {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads. It uses the default locale and time zone and produces a four-digit year,
        // two-digit month and two-digit day joined by hyphens.
        val df = SimpleDateFormat("yyyy-MM-dd")
        return df.format(date)
    }

    /**
     * 上传图片
     */
    fun upLoadPicture(file: File, types: Int) {
        // The whole file becomes the part body, labelled with a multipart/form-data media type.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the part under the form field name "file", with the local file name
        // as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile);
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // A TypeToken keeps the List<String> element type, which a plain class
                        // literal would lose to erasure. An empty JSON array yields an empty list.
                        val bean = gson.fromJson<List<String>>(gson.toJson(message), object : TypeToken<List<String>>() {}.type)
                        // types is never sent to the server. It is only echoed back, so the view
                        // learns which upload this result belongs to.
                        view.upLoadPictureSuccess(bean, types)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPictureString(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Neither failure path carries types, so a failure callback by itself does not say
                // which upload failed.
                if (isViewAttached) view.upLoadPictureString(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 得到信息配置
     */
    fun getTypeConfig(type: String) {
        var map = mutableMapOf<String, String>()
        map.put("type", type)
        model.getTypeConfig(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        val bean = gson.fromJson<List<TypeConfig>>(gson.toJson(message), object : TypeToken<List<TypeConfig>>() {}.type)
                        // The same type string is passed back with the list, so the single success
                        // callback learns which kind of configuration it received.
                        view.getTypeConfigSuccess(bean, type)
                    } else {
                        // Here every non-zero code, including the token codes, goes to
                        // getTypeConfigFail rather than to goLogin.
                        view.getTypeConfigFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) view.getTypeConfigFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 得到代理商列表
     */
    fun getAgent(province: String, city: String, county: String) {
        // province, city and county are sent together exactly as given, with no local checks.
        var map = mutableMapOf<String, String>()
        map.put("province", province)
        map.put("city", city)
        map.put("county", county)
        model.getAgent(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // The list is parsed the same way as the other lists, into SelectAgentBean
                        // items.
                        val bean = gson.fromJson<List<SelectAgentBean>>(gson.toJson(message), object : TypeToken<List<SelectAgentBean>>() {}.type)
                        view.getAgentSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getAgentFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) view.getAgentFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }


    /**
     * 注册企业用户
     */
    fun logOnUserOrg(
        userOrgname: String,
        userOrgshore: String,
        userOrgtype: String,
        userOrgtradetype: String,
        userOrgfunds: String,
        userOrgcode: String,
        userOrgtime: String,
        userOrgterm: String,
        userProvince: String,
        userCity: String,
        userCounty: String,
        userAddress: String,
        userOrgfixed: String,
        userOrgfax: String,
        userLegalname: String,
        userLegalphone: String,
        userLegalemail: String,
        userLegalcardid: String,
        userLegalimg: String,
        userLegalbackimg: String,
        userOrgbuslicense: String,
        userName: String,
        userPhone: String,
        userFixed: String,
        userEmail: String,
        userCardid: String,
        userCardimg: String,
        userCardbackimg: String,
        agentID: String,
        inviteCode: String,
        userPassword: String
    ) {
        // Each of the 31 parameters is stored under a key spelled exactly like the parameter.
        // Renaming a parameter alone leaves the request unchanged, but editing a key string
        // changes what the server receives.
        var map = mutableMapOf<String, String>()
        map.put("userOrgname", userOrgname)
        map.put("userOrgshore", userOrgshore)
        map.put("userOrgtype", userOrgtype)
        map.put("userOrgtradetype", userOrgtradetype)
        map.put("userOrgfunds", userOrgfunds)
        map.put("userOrgcode", userOrgcode)
        map.put("userOrgtime", userOrgtime)
        map.put("userOrgterm", userOrgterm)
        map.put("userProvince", userProvince)
        map.put("userCity", userCity)
        map.put("userCounty", userCounty)
        map.put("userAddress", userAddress)
        map.put("userOrgfixed", userOrgfixed)
        map.put("userOrgfax", userOrgfax)
        map.put("userLegalname", userLegalname)
        map.put("userLegalphone", userLegalphone)
        map.put("userLegalemail", userLegalemail)
        map.put("userLegalcardid", userLegalcardid)
        map.put("userLegalimg", userLegalimg)
        map.put("userLegalbackimg", userLegalbackimg)
        map.put("userOrgbuslicense", userOrgbuslicense)
        map.put("userName", userName)
        map.put("userPhone", userPhone)
        map.put("userFixed", userFixed)
        map.put("userEmail", userEmail)
        map.put("userCardid", userCardid)
        map.put("userCardimg", userCardimg)
        map.put("userCardbackimg", userCardbackimg)
        map.put("agentID", agentID)
        map.put("inviteCode", inviteCode)
        map.put("userPassword", userPassword)
        // The response is a plain BaseResponse, so a successful registration carries no data back
        // to the view.
        model.logOnUserOrg(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // Only statusCode 0 counts as success. There is no goLogin branch here, so
                        // the token codes are reported through logOnUserOrgFail.
                        view.logOnUserOrgSuccess()
                    } else {
                        view.logOnUserOrgFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A null exception message reaches the view as the text "null".
                if (isViewAttached) view.logOnUserOrgFail(e.message.toString())
            }

            override fun onComplete() {
            }
        })
    }
}
