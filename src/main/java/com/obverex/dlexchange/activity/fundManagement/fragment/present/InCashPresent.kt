/*
 * Fetches one page of money-detail records of type "2" through MoneyModel and hands the outcome to
 * an InCashView. getInCashListByType builds the query map and subscribes an RxJava Observer. The
 * Observer's Disposable is registered with BasePresenter through addDisposable. onNext branches on
 * statusCode, and every callback checks isViewAttached first so a detached view is never called.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyCashBean
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.view.InCashView
import com.obverex.dlexchange.activity.fundManagement.model.MoneyModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InCashPresent : BasePresenter<InCashView>() {
    val model : MoneyModel = MoneyModel()


    fun getInCashListByType(currentPage : String,pageSize : String){
        val map = linkedMapOf<String,String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        // The request goes to the same endpoint as OutCashPresent's; this value is the only part
        // that differs.
        map["type"] = "2"  //账户类型（1:用户出账数据，2:用户续账数据）


        // The model method named for out-cash serves both lists, and the "type" entry decides
        // which records come back.
        model.getOutCashListByType(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when(t.statusCode){
                        0 -> {
                            val result = t.message
                            // Gson serializes whatever object message holds back to JSON and then
                            // parses that text as MoneyCashBean, turning an untyped payload into
                            // the bean.
                            val mCashBean = Gson().run { fromJson<MoneyCashBean>(toJson(result), MoneyCashBean::class.java) }
                            val list = mutableListOf<MoneyRecord>()
                            // A null pageBean or null records falls back to the empty list, so a
                            // success always delivers a list.
                            view.getInCashListByTypeSuccess(
                                mCashBean.pageBean?.records ?: list
                            )
                        }
                        // Either token status code routes the user to login instead of reporting a
                        // failure.
                        Constants.NET_TOKEN_INVI_1,
                        Constants.NET_TOKEN_INVI_2 ->{
                            view.goLogin()
                        }
                        else -> {
                            // On other status codes, message is passed as text, so a null message
                            // arrives as "null".
                            view.getInCashListByTypeFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network or parsing errors land here, and a null e.message becomes the text
                    // "null".
                    view.getInCashListByTypeFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
