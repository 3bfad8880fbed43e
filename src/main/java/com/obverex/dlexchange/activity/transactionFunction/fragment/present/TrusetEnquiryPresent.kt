/*
 * Supplies a TrusetEnquiryView with the goods category list and a paged list of enquiries, both
 * fetched through its AgreementTransactionModel. Each request registers its subscription with
 * addDisposable and answers only while isViewAttached holds. Status 0 converts the message with a
 * Gson round trip and passes on one list from the resulting bean. Either token-invalid code calls
 * goLogin, and any other code or a stream error goes to the matching fail method.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrusetEnquiryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.TrusetEnquiryListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TrusetEnquiryPresent : BasePresenter<TrusetEnquiryView>() {
    /**
     * The model is public, so code holding the presenter can reach it directly.
     */
    val model = AgreementTransactionModel()

    /**
     * 查询商品类别字典表
     */
    fun getConfigTypeMap() {
        // The request takes no parameters; the model call carries only the observer.
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val objectString = Gson().toJson(message)
                            val diyTypeBean = Gson().fromJson(objectString, GoodsTypeBean::class.java)
                            // Only allGrainList from the bean is passed on; any other field of
                            // GoodsTypeBean is dropped here.
                            val cateGoryBeans = diyTypeBean.allGrainList
                            view.getConfigTypeMapSuccess(cateGoryBeans)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     *  查询售卖方关于自己的询货列表
     */
    fun getBuyInquiryOrder(quotedID: String, grainID: String, orderGbgrade: String, orderYear: String, currentPage: String, pageSize: String) {
        // All six values are passed through as strings without checks, and currentPage and
        // pageSize select the page to fetch.
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        // The request is sent through the model's sellInquiryList.
        model.sellInquiryList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val objectString = Gson().toJson(message)
                            val trusetEnquiryListBean = Gson().fromJson(objectString, TrusetEnquiryListBean::class.java)
                            val records = trusetEnquiryListBean.records
                            // Only records reaches the view; no other field of
                            // TrusetEnquiryListBean is passed on.
                            view.getBuyInquiryOrderSuccess(records)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getBuyInquiryOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If e.message is null, the view receives the text "null".
                    view.getBuyInquiryOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

}
