/*
 * Backs SellView for three requests that go through AgreementTransactionModel: a search for users
 * by account and name, an SMS verification code, and a directional grain sale. Each method fills a
 * string map, passes it with an Observer, and registers the subscription through addDisposable.
 * dimSearch and directionalSellGrain treat status 0 as success, send either token code to goLogin,
 * and fail otherwise. getVerCode has no login branch. Every view call waits on isViewAttached.
 * None of these calls is required before another, but the sale takes a phoneCode, and getVerCode
 * is the method here that requests one.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.SellView
import com.obverex.dlexchange.bean.DimSearchBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SellPresent : BasePresenter<SellView>(){
    val model = AgreementTransactionModel()

    /**
     * When userName is left out, the map still carries the userName key, with an empty string as
     * its value.
     */
    fun dimSearch(userAccount : String,userName : String = ""){
        val map = mutableMapOf<String,String>()
        map["userAccount"]=userAccount
        map["userName"]=userName
        model.dimSearch(map, object : Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> {
                            val any = t.message
                            val json = Gson()
                            // The payload is a JSON array here, not an object. A TypeToken keeps
                            // the generic List<DimSearchBean> type, so Gson builds typed elements
                            // instead of untyped maps.
                            val tDimSearchList = json.fromJson<List<DimSearchBean>>(json.toJson(any),
                                object: TypeToken<List<DimSearchBean>>(){}.type)
                            view.dimSearchSuccess(tDimSearchList)
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.dimSearchFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    view.dimSearchFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
    /**
     * 获取短信验证码
     */
    fun getVerCode( userPhone: String) {
        // The phone number is sent under the key phone, not userPhone.
        val map = mutableMapOf<String,String>()
        map["phone"]=userPhone
        model.getVerCode(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // Only status 0 counts as success, and it passes no data to the view. Every
                    // other code, including the two token codes that the other methods send to
                    // goLogin, goes to getVerCodeFail with the server message.
                    when {
                        t.statusCode == 0 -> {
                            view.getVerCodeSuccess()
                        }
                        else -> view.getVerCodeFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getVerCodeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
    /**
     * 指定卖粮
     */
    fun directionalSellGrain(orderID: String, phoneCode: String, directionalPrice: String, directionalNumber: String,userID : String,phone: String) {
        // All six values go into the map as given, including phoneCode and phone. Success carries
        // no payload, so the view only learns that the sale was accepted.
        val map = mutableMapOf<String,String>()
        map["orderID"]=orderID
        map["phoneCode"]=phoneCode
        map["directionalPrice"]=directionalPrice
        map["directionalNumber"]=directionalNumber
        map["userID"]=userID
        map["phone"]=phone
        model.directionalSellGrain(map, object :Observer<BaseResponse>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> {
                            view.directionalSellGrainSuccess()
                        }
                        // An invalid token ends in goLogin, and directionalSellGrainFail is not
                        // called for it.
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.directionalSellGrainFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // A throwable without a message reaches the view as the text null.
                    view.directionalSellGrainFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }
}
