/*
 * Drives the add-depot screen: it fetches the type configuration and submits a new sub-depot
 * through DepotManagementModel, and reports each outcome to AddDepotNumView. Both requests
 * register their Disposable through addDisposable as soon as they subscribe. Each callback first
 * checks isViewAttached, so a result that arrives after the view has gone is dropped. Status code
 * 0 means success and either token-invalid constant sends the user to login. Any other code, and
 * any transport error, goes to the matching failure method as text.
 */
package com.obverex.dlexchange.activity.depotManagement.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotManagement.model.DepotManagementModel
import com.obverex.dlexchange.activity.depotManagement.view.AddDepotNumView
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AddDepotNumPresent :
    BasePresenter<AddDepotNumView>() {
    /**
     * One model, and so one Retrofit service, is shared by both requests of this presenter.
     */
    val model = DepotManagementModel()


    fun getTypeConfig() {
        // The map is left empty, so the configuration request goes out with no query parameters.
        val map = mutableMapOf<String, String>()
        model.getTypeConfig(
            map = map,
            observer = object : Observer<BaseResponse2> {
                override fun onSubscribe(d: Disposable) {
                    // Handing the subscription to the base presenter lets it be tracked alongside
                    // the presenter's other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    if (isViewAttached) {
                        when (t.statusCode) {
                            0 -> {
                                // The message arrives loosely typed. Serializing it back to JSON
                                // and parsing that text rebuilds it as an AddDepotConfigTypeBean
                                // whatever generic structure Gson first produced.
                                val message = t.message
                                val sd = Gson()
                                val bean = sd.fromJson(
                                    sd.toJson(message),
                                    AddDepotConfigTypeBean::class.java
                                )
                                view.getTypeConfigSuccess(bean)
                            }
                            Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                                view.goLogin()
                            }
                            else -> {
                                // The server's own message text becomes the failure reason shown
                                // to the view.
                                view.getTypeConfigFail(t.message.toString())
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        // Throwable.message can be null, and in that case the view receives the
                        // literal text "null".
                        view.getTypeConfigFail(e.message.toString())
                    }
                }

                override fun onComplete() {

                }

            }
        )
    }

    fun addSubDepot(
        depotParentID: String,
        depotNumber: String,
        depotName: String,
        depotHousevolume: String,
        depotBuildtime: String,
        depotWarestructure: String,
        depotBuildstructure: String,
        depotProvince: String,
        depotCity: String,
        depotCounty: String,
        depotAddress: String,
        userID: String,
        depotType: String
    ) {
        // The keys are the server's form field names. All thirteen are always sent, including
        // fields whose value is an empty string.
        val map = mutableMapOf<String, String>()
        map["depotParentID"] = depotParentID
        map["depotNumber"] = depotNumber
        map["depotName"] = depotName
        map["depotHousevolume"] = depotHousevolume
        map["depotBuildtime"] = depotBuildtime
        map["depotWarestructure"] = depotWarestructure
        map["depotBuildstructure"] = depotBuildstructure
        map["depotProvince"] = depotProvince
        map["depotCity"] = depotCity
        map["depotCounty"] = depotCounty
        map["depotAddress"] = depotAddress
        map["userID"] = userID
        map["depotType"] = depotType
        // Only the status code is read from the reply; no payload is parsed on success.
        model.addSubDepot(map = map, observer = object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            view.addSubDepotSuccess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.addSubDepotFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.addSubDepotFail(e.message.toString())
                }
            }

            // Nothing to do here, because onNext and onError already report every outcome to the
            // view.
            override fun onComplete() {
            }

        })
    }

}
