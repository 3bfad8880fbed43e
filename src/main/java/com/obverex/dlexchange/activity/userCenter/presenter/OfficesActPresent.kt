/*
 * Fetches the offices for one province. getOfficesList sends the province through UserCenterModel,
 * and the observer decodes the reply into a list of OfficesBean, using an empty list when the
 * message is null. It sends the token codes to login and reports other statuses or errors through
 * the fail callback.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.OfficesActView
import com.obverex.dlexchange.bean.OfficesBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OfficesActPresent : BasePresenter<OfficesActView>() {
    val model = UserCenterModel()

    fun getOfficesList(province: String) {
        val params = LinkedHashMap<String, String>()
        params["province"] = province
        model.getOfficesList(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            var list: List<OfficesBean>
                            if (null != json) {
                                // TypeToken carries the generic List<OfficesBean> type to Gson,
                                // which a plain class literal cannot do because of type erasure.
                                list = Gson().fromJson<List<OfficesBean>>(
                                    Gson().toJson(json),
                                    object : TypeToken<List<OfficesBean>>() {}.type
                                )
                            } else {
                                // A null message still counts as success: the view gets an empty
                                // list, not a failure.
                                list = ArrayList()
                            }
                            view.getOfficesListSuccess(list)
                        }
                        // Either of the two token status codes sends the view to login instead of
                        // reporting a failure.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getOfficesListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getOfficesListFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }
}
