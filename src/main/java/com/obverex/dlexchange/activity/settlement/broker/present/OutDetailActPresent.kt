/*
 * Fetches the detail for one outID and hands it to OutDetailActView. getOutDetail subscribes an
 * Observer to BrokerSettlementModel.getOutDetail. A status of 0 converts the message into
 * OutDetailBean and either token constant calls goLogin. Other statuses and errors go to
 * getOutDetailFail, and all of these happen only while the view is attached.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.OutDetailBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.OutDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutDetailActPresent : BasePresenter<OutDetailActView>() {

    val model = BrokerSettlementModel()

    /**
     * outID always goes into the map, even when the default argument is used.
     */
    fun getOutDetail(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getOutDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val json = Gson()
                        // The message is re-serialised and parsed as OutDetailBean, so a shape
                        // mismatch makes Gson throw here, inside onNext.
                        val outDetailBean = json.fromJson(json.toJson(data), OutDetailBean::class.java)
                        view.getOutDetailSuccess(outDetailBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getOutDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOutDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })

    }

}
