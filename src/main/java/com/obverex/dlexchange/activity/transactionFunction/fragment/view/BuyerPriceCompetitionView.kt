/*
 * Receives the category configuration as GoodsCateGoryBean items and the getMyInnovateCompeteList
 * result as MyInnovateCompeteBean items; each success has a matching fail method taking a message
 * string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyInnovateCompeteBean

interface BuyerPriceCompetitionView : BaseView{
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(message: String)
    fun getMyInnovateCompeteListSuccess(list: List<MyInnovateCompeteBean>)
    fun getMyInnovateCompeteListFail(message: String)
}
