/*
 * Asks the quotation model for one grain's regional detail and sends the reply to the attached
 * view. A zero status code is decoded into RegionDetailBean, and either token-invalid code sends
 * the view to login. Any other code, or a transport error, goes to the failure callback.
 */
package com.obverex.dlexchange.activity.quotation.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.quotation.bean.RegionDetailBean
import com.obverex.dlexchange.activity.quotation.model.QuotationModel
import com.obverex.dlexchange.activity.quotation.view.RegionDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RegionDetailActPresent : BasePresenter<RegionDetailActView>() {
    val model = QuotationModel()
    //根据区域ID查询对应粮种的区域详情
    fun getSpotGoodsInfo(grainID: String, county: String, days: String) {
        // Each argument is sent unchanged as a query parameter of the same name; nothing is
        // checked or trimmed here.
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        map["county"] = county
        map["days"] = days
        model.getSpotGoodsInfo(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            val gson = Gson()
                            // The message is turned back into JSON and parsed again, so that Gson
                            // can map whatever object it holds onto RegionDetailBean.
                            val result = gson.fromJson(gson.toJson(json), RegionDetailBean::class.java)
                            getView().getSpotGoodsInfoSuccess(result)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            getView().goLogin()
                        }
                        else -> {
                            getView().getSpotGoodsInfoFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // If the throwable has no message, calling toString on the null gives the text
                    // "null", and that is what the view receives.
                    getView().getSpotGoodsInfoFail(e.message.toString())
                }
            }

        })
    }

}
