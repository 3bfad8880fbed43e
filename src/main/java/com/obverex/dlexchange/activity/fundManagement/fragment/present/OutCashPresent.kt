/*
 * Mirrors InCashPresent for records of type "1" and reports them to an OutCashView.
 * getOutCashListByType puts pageSize, currentPage and type into an insertion-ordered map and calls
 * MoneyModel. Status 0 yields the parsed records, the two token codes call goLogin, and any other
 * code or a thrown error calls the fail callback. All view calls are skipped once the view is
 * detached.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyCashBean
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.view.OutCashView
import com.obverex.dlexchange.activity.fundManagement.model.MoneyModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutCashPresent : BasePresenter<OutCashView>() {


    val model : MoneyModel = MoneyModel()


    fun getOutCashListByType(currentPage : String,pageSize : String){
        val map = linkedMapOf<String,String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["type"] = "1"  //账户类型（1:用户出账数据，2:用户续账数据）


        model.getOutCashListByType(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                // Handing the Disposable to BasePresenter lets it cancel the request when the
                // presenter lets go of its view.
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when(t.statusCode){
                        0 -> {
                            val result = t.message
                            // The payload is first written to JSON and then read into
                            // MoneyCashBean, because message is not already typed as that bean.
                            val mCashBean = Gson().run { fromJson<MoneyCashBean>(toJson(result), MoneyCashBean::class.java) }
                            val list = mutableListOf<MoneyRecord>()
                            // Missing pageBean or records gives an empty list here rather than
                            // null.
                            view.getOutCashListByTypeSuccess(
                                mCashBean.pageBean?.records ?: list
                            )
                        }
                        // Both token-invalid codes share one branch that sends the user to log in.
                        Constants.NET_TOKEN_INVI_1,
                        Constants.NET_TOKEN_INVI_2 ->{
                            view.goLogin()
                        }
                        else -> {
                            // Any status other than 0 or the token codes counts as failure, and
                            // message is converted to text for display.
                            view.getOutCashListByTypeFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // The throwable's message is stringified, so a message-less error shows
                    // "null".
                    view.getOutCashListByTypeFail(e.message.toString())
                }
            }

            // Completion needs no action, because all results are delivered in onNext.
            override fun onComplete() {

            }
        })
    }
}
