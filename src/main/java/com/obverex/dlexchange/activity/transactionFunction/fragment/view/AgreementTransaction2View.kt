/*
 * Success and fail callbacks for getServiceCharger, whose result arrives as a String, and for
 * addOrderApart.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface AgreementTransaction2View : BaseView{
    fun getServiceChargerSuccess(serviceCharger: String)

    fun getServiceChargerFail(message: String)

    fun addOrderApartSuccess()

    fun addOrderApartFail(message: String)
}
