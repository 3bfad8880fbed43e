/*
 * Fetches one page of the in-storage list for InStorageView. getInStorageList sends the page
 * number and page size as strings to BrokerSettlementModel. Its observer turns a statusCode of 0
 * into the records of an InStorageBean and either token constant into goLogin. Anything else, or a
 * transport error, goes to getInStorageListFail. Callbacks that arrive after the view detaches are
 * ignored.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.InStorageView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InStoragePresent : BasePresenter<InStorageView>(){

    val model = BrokerSettlementModel()

    /**
     * Both arguments are passed through unparsed, so the caller owns the paging values, e.g. page
     * "2" with size "10".
     */
    fun getInStorageList(currentPage : String,pageSize : String){
        val map = mutableMapOf<String,String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        model.getInStorageList(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()){
                    if (t.statusCode == 0){
                        val data = t.message
                        val json = Gson()
                        // Round-tripping the untyped message through JSON converts it to
                        // InStorageBean, and only its records list is handed on.
                        val inStorageListBean = json.fromJson(json.toJson(data), InStorageBean::class.java).records
                        view.getInStorageListSuccess(inStorageListBean)
                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getInStorageListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getInStorageListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

}
