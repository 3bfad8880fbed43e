/*
 * Callback contract for a category load and a buy inquiry order load. Each load delivers a list on
 * success, with TrusetEnquiryBean items for inquiries, or an error string on failure.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.TrusetEnquiryBean

interface TrusetEnquiryView : BaseView {
    fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>)
    fun getConfigTypeMapFail(error: String)
    fun getBuyInquiryOrderSuccess(trusetEnquiryList: List<TrusetEnquiryBean>)
    fun getBuyInquiryOrderFail(error: String)
}
